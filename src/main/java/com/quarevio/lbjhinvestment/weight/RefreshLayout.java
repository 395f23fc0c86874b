/*
 * SwipeRefreshLayout that adds load-more. On layout it finds the first AbsListView among its
 * descendants, and dispatchTouchEvent tracks vertical finger travel. When an upward swipe of at
 * least the touch slop ends, or the list scrolls, with the last row visible, it calls
 * OnLoadListener.onLoad. It also keeps the refresh listener itself and calls it the moment a touch
 * turns refreshing on.
 */
package com.quarevio.lbjhinvestment.weight;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * 下拉刷新 + 上拉加载更多: pulling the list up at its last row calls OnLoadListener.onLoad().
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    public interface OnLoadListener {
        void onLoad();
    }

    private AbsListView mListView;
    private OnLoadListener mOnLoadListener;
    private OnRefreshListener mOnRefreshListener;
    /**
     * Set when onLoad fires; no further load starts until the caller calls setLoading(false).
     */
    private boolean isLoading;
    private boolean mCanLoad = true;
    /**
     * Smallest upward finger travel, in pixels, that counts as a swipe.
     */
    private final int mTouchSlop;
    /**
     * Raw screen Y at ACTION_DOWN and at the latest move or lift; mYDown - mLastY > 0 means the
     * finger moved up.
     */
    private int mYDown;
    private int mLastY;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Searched only until found, after the base layout has run; the found list is reused, and
        // setting this as its OnScrollListener replaces any other one on it.
        if (mListView == null) {
            mListView = findList(this);
            if (mListView != null) {
                mListView.setOnScrollListener(this);
            }
        }
    }

    /**
     * Depth-first: the view itself first, then each child in order, returning the first
     * AbsListView found.
     */
    private static AbsListView findList(View v) {
        if (v instanceof AbsListView) {
            return (AbsListView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                AbsListView l = findList(g.getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, so the list scrolling under the finger does
                // not change them.
                mYDown = mLastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                mLastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                mLastY = (int) event.getRawY();
                // Checked before the base class handles the lift.
                loadIfNeeded();
                break;
        }
        // Comparing isRefreshing before and after the base class handles the event catches the
        // moment a pull is released past the threshold.
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.dispatchTouchEvent(event);
        if (!wasRefreshing && isRefreshing() && mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
        return handled;
    }

    /**
     * The listener hears of a pull as soon as it is released past the threshold, while the spinner
     * settles (the base class would tell it when the spinner's animation ends).
     */
    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        // Not passed to super, so the base class has no listener of its own to call.
        mOnRefreshListener = listener;
    }

    private void loadIfNeeded() {
        // Every condition must hold: load-more enabled, a listener, no load or refresh running, an
        // upward travel of at least the slop, and the last adapter position visible. With 20
        // items, position 19 visible and a swipe from y 800 to 700 against a slop of 24, it loads.
        if (mCanLoad && mOnLoadListener != null && !isLoading && !isRefreshing()
                && mYDown - mLastY >= mTouchSlop && mListView != null && mListView.getAdapter() != null
                && mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1) {
            setLoading(true);
            mOnLoadListener.onLoad();
        }
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    public void setCanLoad(boolean canLoad) {
        mCanLoad = canLoad;
    }

    public boolean isLoadMore() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        if (!loading) {
            // Clearing the recorded travel stops onScroll from starting another load from the
            // previous swipe.
            mYDown = mLastY = 0;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Also checked while scrolling, so a fling that reaches the end after the finger lifts can
        // still load from the swipe still held in mYDown and mLastY.
        loadIfNeeded();
    }
}
