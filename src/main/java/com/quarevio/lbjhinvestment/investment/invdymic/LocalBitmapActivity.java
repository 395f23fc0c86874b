/*
 * Hosts LocalBitmapFragment in the ll_splash_guide container of the activity_splash_guide layout.
 * It passes the fragment the LabelBean and the pick limit taken from the intent. The picking
 * itself is left to the fragment, and the activity's other callbacks are empty.
 */
package com.quarevio.lbjhinvestment.investment.invdymic;

import android.content.Context;
import android.view.View;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BackHandledInterface;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.fragment.home.LocalBitmapFragment;
import com.quarevio.lbjhinvestment.fragment.home.release.LabelBean;

/**
 * Photo picker for DynamicActivity: extras "label" (LabelBean) and "count" (limit); returns "imgs".
 */
public class LocalBitmapActivity extends BaseActivity implements BackHandledInterface {

    @Override
    public int bindLayout() {
        return R.layout.activity_splash_guide;
    }

    @Override
    public void initView(View view) {
        LabelBean bean = getIntent().getParcelableExtra("label");
        // count defaults to 9 when the extra is absent. The fragment is added under the tag
        // "LocalBitmapFragment", so it can be found by that name.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ll_splash_guide, LocalBitmapFragment.newInstance(bean, getIntent().getIntExtra("count", 9)), "LocalBitmapFragment")
                .commit();
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    /**
     * Required by BackHandledInterface; the selected fragment is not tracked here.
     */
    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
    }
}
