/*
 * Fragment that inflates the same layout_menu as LeftFragment and leaves its view setup and
 * business hooks empty.
 */
package com.quarevio.lbjhinvestment.investment;

import android.content.Context;
import android.view.View;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;

public class LeftMenuFragment extends BaseFragment {


    @Override
    public int bindLayout() {
        return R.layout.layout_menu;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
