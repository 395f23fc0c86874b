/*
 * Draws a pill-shaped on/off switch with a white knob, green when opened and grey when closed. A
 * click never changes isOpened. It only tells OnStateChangedListener which state the user asked
 * for, and the owner applies it with setOpened or toggleSwitch, which redraws.
 */
package com.quarevio.lbjhinvestment.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch. A tap only reports the wish to the listener; the state changes through
 * setOpened / toggleSwitch.
 */
public class SwitchButton extends View {

    public interface OnStateChangedListener {
        void toggleToOn(View view);

        void toggleToOff(View view);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Read by the click handler to choose the callback and by onDraw for the colour and knob side.
     */
    private boolean isOpened;
    private OnStateChangedListener mListener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing.
                if (mListener == null) {
                    return;
                }
                // When opened, a tap asks for off; when closed, it asks for on.
                if (isOpened) {
                    mListener.toggleToOff(SwitchButton.this);
                } else {
                    mListener.toggleToOn(SwitchButton.this);
                }
            }
        });
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    public void setOpened(boolean opened) {
        isOpened = opened;
        invalidate();
    }

    public void toggleSwitch(boolean opened) {
        // Same as setOpened.
        setOpened(opened);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Defaults to 50 x 28 dp, which resolveSize may shrink or override to fit the parent's
        // spec.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        mRect.set(0, 0, getWidth(), h);
        mPaint.setColor(isOpened ? 0xFF4CD964 : 0xFFDDDDDD);
        // A corner radius of half the height gives round ends: 28 dp is 84 px at density 3, so the
        // radius is 42.
        canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
        mPaint.setColor(Color.WHITE);
        // The knob centre sits half a height from the chosen end, and its radius is 2 px smaller
        // so a rim of track colour shows. With h 84 and width 150, on puts it at x = 108.
        canvas.drawCircle(isOpened ? getWidth() - h / 2 : h / 2, h / 2, h / 2 - 2, mPaint);
    }
}
