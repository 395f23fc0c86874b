/*
 * Methods a fragment must implement: an int layout, view and parameter setup, business steps
 * including two doOnceBusiness overloads with and without a view, saved-state handling, and a
 * boolean back-press hook.
 */
package com.quarevio.lbjhinvestment.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

public interface IBaseFragment {

    int bindLayout();

    void initView(View view);
    
    void initParms(Bundle parms);

	void doBusiness(Context mContext) throws PackageManager.NameNotFoundException;
	
	void doOnceBusiness(Context mContext);
	void doOnceBusiness(Context mContext,View view);

	void onCreateSavedInstanceState(Bundle savedInstanceState,View view);
	
	boolean onBackPressed();

}
