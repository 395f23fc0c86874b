/*
 * Activity that hosts LoginFragment in ll_splash_guide and handles the back key. With an empty
 * fragment back stack, a second press within 2 seconds ends the process; otherwise the fragment
 * registered through setSelectedFragment decides whether to pop.
 */
package com.quarevio.lbjhinvestment.investment;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BackHandledInterface;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.fragment.login.LoginFragment;

public class LoginOnActivity extends BaseActivity implements BackHandledInterface {
    private BaseFragment baseFragment;

    @Override
    public int bindLayout() {
        return R.layout.activity_splash_guide;
    }

    @Override
    public void initView(View view) {
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_splash_guide, new LoginFragment(), "LoginFragment").commitAllowingStateLoss();
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        this.baseFragment = selectedFragment;
    }

    /**
     * This starts at 0, so the first press always shows the toast. For example, after a press at
     * t, a second press at t+1500 ms exits, while one at t+2500 ms shows the toast again.
     */
    private long lastPressback = 0l;

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (System.currentTimeMillis() - lastPressback > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastPressback = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
        } else if (baseFragment.onBackPressed()) {
            // Pops only when the selected fragment's onBackPressed returns true.
            getSupportFragmentManager().popBackStack();
        }
    }

}
