/*
 * ImageView that clips its drawing to a rounded rectangle covering the whole view. cornerRadius
 * sets the radius and by default is half the shorter side, which turns a square view into a
 * circle; subclasses override it to change the rounding.
 */
package com.quarevio.lbjhinvestment.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn inside a circle.
 */
public class RoundImageView extends ImageView {
    private final Path mClip = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected float cornerRadius(int w, int h) {
        // A 200 x 100 view gets radius 50, which gives a pill shape.
        return Math.min(w, h) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = cornerRadius(getWidth(), getHeight());
        // The path is reset and rebuilt on every draw, so it follows size changes.
        mClip.reset();
        mClip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
