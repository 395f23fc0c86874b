/*
 * Builds the project screen: a title bar whose left button opens the host activity's sliding menu
 * and whose right button starts the scan capture activity, over a ViewPager of four
 * ProjectInnerListFragment pages with a TabPageIndicator. doOnceBusiness must run before initView,
 * because the adapter built in initView reads mTabContents and list, and only doOnceBusiness fills
 * them. The pager uses the child fragment manager, so the list pages are nested inside this
 * fragment.
 */
package com.quarevio.lbjhinvestment.fragment.project;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quarevio.lbjhinvestment.MainActivity;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.investment.InvMipcaCaptureActivity;
import com.quarevio.lbjhinvestment.weight.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProjectFragment extends BaseFragment {
    private List<Fragment> mTabContents;
    private ViewPager mViewPager;
    private FragmentPagerAdapter mAdapter;
    private TabPageIndicator indicator;
    private List<String> list;

    @Override
    public int bindLayout() {
        return R.layout.fragment_head_create;
    }

    @Override
    public void doOnceBusiness(Context mContext) {
        // Tab titles: entry i labels page i of mTabContents, so the two lists must keep the same
        // order and length.
        list = Arrays.asList("最新", "最热", "推荐", "转让");
        mTabContents = new ArrayList<>();
        // Each page is the same list fragment; its type argument picks which endpoint it loads.
        mTabContents.add(ProjectInnerListFragment.newInstance(ProjectInnerListFragment.PROJECT_NEW));
        mTabContents.add(ProjectInnerListFragment.newInstance(ProjectInnerListFragment.PROJECT_HOT));
        mTabContents.add(ProjectInnerListFragment.newInstance(ProjectInnerListFragment.PROJECT_RECOMMENDED));
        mTabContents.add(ProjectInnerListFragment.newInstance(ProjectInnerListFragment.PROJECT_TRANSFER));
    }

    @Override
    public void initView(View view) {
        setTitle("项目");
        setLeftImgBtnImageRes(R.drawable.thiree_white);
        // The listener casts the host to MainActivity, so hosting this fragment in any other
        // activity throws ClassCastException on tap.
        setLeftImgBtnEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).getSlidingMenu().openMenu(true);
            }
        });
        setRightImgBtnImageRes(R.drawable.iconfont_iconfontsaoyisao, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openCameraIntent = new Intent(getActivity(), InvMipcaCaptureActivity.class);
                getActivity().startActivity(openCameraIntent);
            }
        });

        //初始化指示器和中间容器控件
        indicator = (TabPageIndicator) view.findViewById(R.id.indicator);
        mViewPager = (ViewPager) view.findViewById(R.id.vp);
        //装入viewpager容器
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mTabContents.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mTabContents.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {

                // With four titles and four pages, position % 4 equals position, e.g. position 2
                // gives the third title.
                return list.get(position % list.size());
            }
        };
        mViewPager.setAdapter(mAdapter);
        //设置默认开始页码
        mViewPager.setCurrentItem(0);
        //关联指示器
        indicator.setViewPager(mViewPager);
    }

    /**
     * Nothing runs here; all setup happens in doOnceBusiness and initView.
     */
    @Override
    public void doBusiness(Context mContext) {

    }

}
