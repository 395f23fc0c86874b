/*
 * Hosts three project-list pages in a ViewPager, each a MyProjectInnerListFragment built with a
 * different type constant. It keeps a three-button RadioGroup, a sliding underline and a
 * right-hand image button in step with the current page. Checking a button moves the pager, and a
 * swipe checks the matching button, with the right image shown only on the first page. While a
 * page scrolls, the underline's left margin follows the offset so the line slides across thirds of
 * the screen width. doBusiness uses the views found in initView, so it must run after it.
 */
package com.quarevio.lbjhinvestment.fragment.project;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;

import java.util.ArrayList;
import java.util.List;

public class MyProjectActivity extends BaseActivity {

    // 右边Button
    private ImageView iv_reusable_right;

    private RadioGroup rg_technical;
    /**
     * Screen width in pixels, read again on every scroll callback; the underline is one third of
     * it wide.
     */
    private int windowsWight;


    /**
     * Underline under the radio buttons; onPageScrolled replaces its layout params to set its
     * width and left margin.
     */
    private View v_line;

    /**
     * Pages in pager order: index 0 is PROJECT_GJ, 1 is PROJECT_GZ and 2 is PROJECT_YT. MyAdapter
     * reads this list directly.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    public ViewPager vp_viewpager;



    @Override
    public int bindLayout() {
        return R.layout.fragment_my_project_view;
    }

    @Override
    public void initView(View view) {

        setTitle("创投项目");

        setIsshowLeftImgBtn(true);
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), 0);
        iv_reusable_right = (ImageView) view.findViewById(R.id.iv_reusable_right);
        vp_viewpager = (ViewPager) view.findViewById(R.id.id_view_pager);
        rg_technical = (RadioGroup) view.findViewById(R.id.rg_technical);
        v_line = view.findViewById(R.id.v_line);

    }

    @Override
    public void doBusiness(Context mContext) {

        // Cleared first so that a repeated call does not append a second set of three pages.
        fragmentList.clear();//清空集合


        fragmentList.add(MyProjectInnerListFragment.newInstance(MyProjectInnerListFragment.PROJECT_GJ));
        fragmentList.add(MyProjectInnerListFragment.newInstance(MyProjectInnerListFragment.PROJECT_GZ));
        fragmentList.add(MyProjectInnerListFragment.newInstance(MyProjectInnerListFragment.PROJECT_YT));

        // The adapter is set only after the list is filled, so getCount reports three pages from
        // the start.
        vp_viewpager.setAdapter(new MyAdapter(getSupportFragmentManager()));

        rg_technical.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The button-to-page mapping is rb_left to 0, rb_center to 1 and rb_rb_right to 2;
                // onPageSelected uses the same mapping in reverse.
                switch (checkedId) {
                    case R.id.rb_center:
                        vp_viewpager.setCurrentItem(1);
                        break;
                    case R.id.rb_rb_right:
                        vp_viewpager.setCurrentItem(2);
                        break;
                    case R.id.rb_left:
                        vp_viewpager.setCurrentItem(0);
                        break;

                }
            }

        });


        // Checking the left button runs the listener above, which selects page 0. The page
        // listener is attached only afterwards, so no page callback fires for this first
        // selection.
        rg_technical.check(R.id.rb_left);

        vp_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                DisplayMetrics metric = new DisplayMetrics();
                getContext().getWindowManager().getDefaultDisplay().getMetrics(metric);
                windowsWight = metric.widthPixels;


                // A new params object is built on every scroll frame: one third of the screen wide
                // and 5 pixels high.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(windowsWight / 3, 5);
                // position is the left page of the pair on screen. With three pages, 0 and 1 cover
                // every scroll between two pages; position 2 only occurs at rest on the last page,
                // where the line is left as it was.
                if (position == 0) {

                    // The margin is the offset divided by three. On a 1080-pixel screen, a half
                    // swipe (offset 540) puts the line at 180, and a full swipe reaches 360, the
                    // start of the second third.
                    layoutParams.setMargins(positionOffsetPixels / 3, 0, 0, 0);
                    // The two end offsets pin the line exactly at the start of the second or the
                    // first third.
                    if (positionOffsetPixels == windowsWight) {

                        layoutParams.setMargins(windowsWight / 3, 0, 0, 0);
                    } else if (positionOffsetPixels == 0) {
                        layoutParams.setMargins(0, 0, 0, 0);
                    }

                    v_line.setLayoutParams(layoutParams);


                } else if (position == 1) {
                    // The margin starts at one third of the width and adds a third of the offset.
                    // With 1080 pixels and offset 540 this gives (1080 + 540) / 3 = 540.
                    layoutParams.setMargins((windowsWight + positionOffsetPixels) / 3, 0, 0, 0);
                    if (positionOffsetPixels == windowsWight) {

                        layoutParams.setMargins(windowsWight * 2 / 3, 0, 0, 0);
                    } else if (positionOffsetPixels == 0) {
                        layoutParams.setMargins(windowsWight / 3, 0, 0, 0);
                    }

                    v_line.setLayoutParams(layoutParams);
                }

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio group in step after a swipe; the right image is visible only on
                // page 0. Checking a button also runs the group listener, which sets the pager to
                // the page that is already current.
                switch (position) {
                    case 0:
                        iv_reusable_right.setVisibility(View.VISIBLE);
                        rg_technical.check(R.id.rb_left);
                        break;
                    case 1:
                        iv_reusable_right.setVisibility(View.GONE);
                        rg_technical.check(R.id.rb_center);

                        break;
                    case 2:
                        iv_reusable_right.setVisibility(View.GONE);
                        rg_technical.check(R.id.rb_rb_right);
                        break;


                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the prebuilt fragments from the activity's fragmentList. It is an inner class so that
     * it can read that list.
     */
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


}
