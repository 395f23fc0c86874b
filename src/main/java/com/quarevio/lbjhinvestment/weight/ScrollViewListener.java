/*
 * Callback contract for reporting a ScrollView's new and previous scroll positions.
 */
package com.quarevio.lbjhinvestment.weight;

import android.widget.ScrollView;

/**
 * ScrollView的滑动监听接口
 */
public interface ScrollViewListener {

    void onScrollChanged(ScrollView mScrollView, int x, int y, int oldx,
                         int oldy);

}
