package com.quarevio.lbjhinvestment.weight.wheelviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that moves to the next page every interval ms between startAutoScroll and
 * stopAutoScroll, going back to the first page after the last.
 */
public class AutoScrollViewPager extends ViewPager {
    private long interval = 1500;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        removeCallbacks(scrollTask);
    }
}
