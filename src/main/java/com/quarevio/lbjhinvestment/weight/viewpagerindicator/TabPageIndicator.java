/*
 * setViewPager builds one equal-width TextView tab per adapter page, titled from getPageTitle. A
 * tab click sets the pager's current item, and the pager's page-selected callback calls select, so
 * both clicks and swipes end up in select. select colours the chosen tab orange and the others
 * gray, then smooth-scrolls the strip to centre that tab. The pager must already have its adapter
 * when setViewPager is called.
 */
package com.quarevio.lbjhinvestment.weight.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;

/**
 * A row of tabs titled by the pager adapter's getPageTitle; tapping a tab shows its page.
 */
public class TabPageIndicator extends HorizontalScrollView {
    private final LinearLayout mTabLayout;
    private ViewPager mViewPager;

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Filling the viewport lets the weight-1 tabs stretch across the full width when they fit.
        setFillViewport(true);
        mTabLayout = new LinearLayout(context);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager view) {
        mViewPager = view;
        // Keeps the highlight in step with swipes, not only with tab clicks.
        view.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        mTabLayout.removeAllViews();
        // getCount is called on this, so the pager needs an adapter before this call.
        PagerAdapter adapter = view.getAdapter();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(index);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share of the row.
            mTabLayout.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Highlights the page already showing, since no page-selected event fires for it.
        select(view.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            TextView tab = (TextView) mTabLayout.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(getResources().getColor(i == position ? R.color.orange : android.R.color.darker_gray));
        }
        View tab = mTabLayout.getChildAt(position);
        if (tab != null) {
            // Scroll x that centres the tab: left 300, width 100, strip 400 gives 300 - 150 = 150.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }
}
