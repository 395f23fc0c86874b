/*
 * Hosts GuideFragment in the ll_splash_guide container and forwards back presses to whichever
 * fragment last registered through setSelectedFragment, then applies the default back handling.
 */
package com.quarevio.lbjhinvestment.investment;

import android.content.Context;
import android.view.View;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BackHandledInterface;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.fragment.GuideFragment;

public class GuideActivity extends BaseActivity implements BackHandledInterface{
    private BaseFragment baseFragment;
    @Override
    public int bindLayout() {
        return R.layout.activity_splash_guide;
    }

    @Override
    public void initView(View view) {
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost that the transaction may not be restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.ll_splash_guide, new GuideFragment(), "GuideFragment")
                .commitAllowingStateLoss();
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        baseFragment= selectedFragment;
    }

    @Override
    public void onBackPressed() {
        // Requires setSelectedFragment to have been called first, since baseFragment has no
        // initial value.
        baseFragment.onBackPressed();
        super.onBackPressed();
    }
}
