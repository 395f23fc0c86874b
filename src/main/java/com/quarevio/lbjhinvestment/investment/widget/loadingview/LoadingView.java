/*
 * Draws a three-quarter arc centred in the view and rotates it once per second. On each draw the
 * arc is sized from the view's current dimensions, and the next frame is requested for as long as
 * the view is visible.
 */
package com.quarevio.lbjhinvestment.investment.widget.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc shown while something loads.
 */
public class LoadingView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Fully opaque ARGB colour. The round cap gives the arc rounded ends.
        mPaint.setColor(0xFFFF9800);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The arc's box is a third of the smaller side. For example, a 300x150 view gives size 50,
        // stroke width 6.25 and the box (125, 50, 175, 100).
        float size = Math.min(getWidth(), getHeight()) / 3f;
        if (size <= 0) {
            // A view with no size draws nothing and requests no further frame.
            return;
        }
        mPaint.setStrokeWidth(size / 8);
        mRect.set(getWidth() / 2f - size / 2, getHeight() / 2f - size / 2, getWidth() / 2f + size / 2, getHeight() / 2f + size / 2);
        // The start angle comes from the clock. For example, 250 ms into a second gives
        // 250*360/1000 = 90 degrees, so the 270-degree arc turns a full circle every 1000 ms;
        // passing false draws only the outline.
        canvas.drawArc(mRect, (SystemClock.uptimeMillis() % 1000) * 360 / 1000f, 270, false, mPaint);
        // A new frame is requested only while the view is VISIBLE, so the redraw loop stops when
        // the view is hidden.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
