/*
 * Draws a TextView shifted right so that its left compound drawable, the drawable padding and the
 * text form one block centred horizontally. Without a left drawable it draws as usual.
 */
package com.quarevio.lbjhinvestment.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A TextView whose left drawable and text are centred together as one group.
 */
public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical-only gravity leaves the block at the left edge, which the shift in onDraw
        // relies on.
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            // Block width, for example 100 px of text + 24 px icon + 8 px padding = 132 px.
            float bodyWidth = getPaint().measureText(getText().toString()) + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            canvas.save();
            // The shift is half the space left over: in a 300 px view with no padding, (300 - 132)
            // / 2 = 84 px. save and restore keep the translation from leaking past this draw.
            canvas.translate((getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth) / 2, 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
