/*
 * Hosts SplashFragment in ll_splash_guide and hands each back press to whichever fragment last
 * registered itself through setSelectedFragment, then runs the activity's default back handling.
 */
package com.quarevio.lbjhinvestment.investment;

import android.content.Context;
import android.view.View;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BackHandledInterface;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.fragment.SplashFragment;

public class SplashActivity extends BaseActivity implements BackHandledInterface {

    @Override
    public int bindLayout() {
        return R.layout.activity_splash_guide;
    }

    @Override
    public void initView(View view) {
        // commitAllowingStateLoss lets the commit go ahead even after the activity state has been
        // saved, instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(
                R.id.ll_splash_guide, SplashFragment.newInstance(), "SplashFragment").commitAllowingStateLoss();
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    private BaseFragment baseFragment;

    @Override
    public void setSelectedFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    @Override
    public void onBackPressed() {
        // Relies on setSelectedFragment having been called. The fragment's return value is
        // ignored, and default back handling always follows.
        baseFragment.onBackPressed();
        super.onBackPressed();
    }
}
