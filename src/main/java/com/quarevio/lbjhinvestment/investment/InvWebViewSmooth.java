/*
 * WebView that, on every touch event it receives, asks its ancestors not to intercept the gesture,
 * so an enclosing scrolling container does not take over drags meant for the page. The
 * constructors only forward to WebView.
 */
package com.quarevio.lbjhinvestment.investment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class InvWebViewSmooth extends WebView {

    private float xDistance, yDistance, xLast, yLast;

    public InvWebViewSmooth(Context context) {
        super(context);
    }

    public InvWebViewSmooth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InvWebViewSmooth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InvWebViewSmooth(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public InvWebViewSmooth(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // This is repeated on each event because a parent clears the request at the start and end
        // of every gesture.
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }
}
