/*
 * Two-tab screen in which a RadioGroup and a ViewPager select the same page, each page a
 * TzrJgFragment loading its own web address. initView sizes the status-bar spacer without coloring
 * it and builds fragmentList. It then wires the radio listener to move the pager and the page
 * listener to check the matching button, so tapping and swiping stay in step. The adapter is set
 * last and reads fragmentList directly, so the list order fixes the tab order: left is index 0,
 * right is index 1.
 */
package com.quarevio.lbjhinvestment.investment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BackHandledInterface;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TzPersonOrginActivity extends BaseActivity implements BackHandledInterface {
    private RadioGroup rg_discover_team;
    private ViewPager vp_discover_view;
    private TzrJgFragment tzrFragment;
    private TzrJgFragment tzjgFragment;
    private List<Fragment> fragmentList = new ArrayList<>();
    private int i = 0;

    @Override
    public int bindLayout() {
        return R.layout.inv_tzr_jg_activity;
    }

    @Override
    public void initView(View view) {
        setIsshowLeftImgBtn(true);
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), SystemStatesBarUtils.NONECOLOR);
        findView(view);
        // Clearing first stops a second initView from adding the same fragments twice; they are
        // created only while their fields are null.
        fragmentList.clear();
        if (null == tzrFragment) {
            tzrFragment = new TzrJgFragment();
            tzrFragment = tzrFragment.newInstance("http://www.portal.example/index.php?s=/Home/Tzr/index.html");
        }
        if (null == tzjgFragment) {
            tzjgFragment = new TzrJgFragment();
            tzjgFragment = tzjgFragment.newInstance("http://portal.example/index.php?s=/Home/Tzjg/index.html");
        }
        fragmentList.add(tzrFragment);
        fragmentList.add(tzjgFragment);
        rg_discover_team.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_discover_left:
                        vp_discover_view.setCurrentItem(0);
                        break;
                    case R.id.rb_discover_right:
                        vp_discover_view.setCurrentItem(1);
                        break;
                }
            }
        });
        // Checking the left button fires the listener above, which targets page 0.
        rg_discover_team.check(R.id.rb_discover_left);
        // Page changes feed back into check(). The loop stops because check() on the already
        // selected button and setCurrentItem on the current page leave things unchanged.
        vp_discover_view.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        rg_discover_team.check(R.id.rb_discover_left);
                        break;
                    case 1:
                        rg_discover_team.check(R.id.rb_discover_right);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // FragmentPagerAdapter keeps its fragments in the FragmentManager and calls getItem only
        // for a position not yet attached.
        vp_discover_view.setAdapter(new MyAdapter(getSupportFragmentManager()));
    }

    private void findView(View view) {
        rg_discover_team = (RadioGroup) view.findViewById(R.id.rg_discover_team);
        vp_discover_view = (ViewPager) view.findViewById(R.id.vp_discover_view);
    }

    @Override
    public void doBusiness(Context mContext) throws PackageManager.NameNotFoundException {

    }

    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    /**
     * Left empty, so no fragment is tracked here for back presses.
     */
    @Override
    public void setSelectedFragment(BaseFragment baseFragment) {

    }

    public interface NearActivityViewChange {
        void change();
    }

    private NearActivityViewChange mNearActivityViewChange;

    public void setNearActivityViewChange(NearActivityViewChange nearActivityViewChange) {
        mNearActivityViewChange = nearActivityViewChange;
    }
}
