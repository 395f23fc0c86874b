/*
 * Methods an activity must implement: an int layout, view setup, a business step that may throw
 * NameNotFoundException, and destroy and resume hooks.
 */
package com.quarevio.lbjhinvestment.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

public interface IBaseActivity{
	
	int bindLayout();
	
    void initView(View view);

	void doBusiness(Context mContext) throws PackageManager.NameNotFoundException;

	void destroy();

	void resume();

}
