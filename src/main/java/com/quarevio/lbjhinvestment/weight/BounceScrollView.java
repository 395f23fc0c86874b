/*
 * Lets touch scrolling run up to 80 dp past either end of the content, and the base ScrollView
 * springs it back when the finger lifts. Scroll changes still reach the ObservableScrollView
 * listener.
 */
package com.quarevio.lbjhinvestment.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An ObservableScrollView that can be pulled past its ends and springs back on release.
 */
public class BounceScrollView extends ObservableScrollView {
    private final int mMaxOverScroll;

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 80 dp in pixels, for example 240 px at density 3.
        mMaxOverScroll = (int) (80 * getResources().getDisplayMetrics().density);
        // ALWAYS allows over-scroll even when the content fits inside the view.
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Only touch-driven scrolls get the larger vertical allowance; other over-scrolls keep the
        // value the framework passed in.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, isTouchEvent ? mMaxOverScroll : maxOverScrollY, isTouchEvent);
    }
}
