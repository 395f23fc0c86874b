/*
 * Each onDraw fills a pale disc clipped to the largest centred circle, draws a blue wave polygon
 * whose baseline rises with progress, and then draws the whole-number percentage on top. mOffset
 * moves the sine phase each frame, and while progress is below the maximum a redraw is posted 50
 * ms later, so the wave animates until the circle is full. setProgress clamps into 0..mMaxProgress
 * against the maximum set at that moment.
 */
package com.quarevio.lbjhinvestment.weight.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress indicator filled with moving water up to progress / maxProgress, with the
 * percentage in the middle.
 */
public class WaterWaveProgress extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mWave = new Path();
    private final Path mCircle = new Path();
    private int mMaxProgress = 100;
    private int mProgress;
    private float mOffset;

    public WaterWaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamps against the current maximum; a later setMaxProgress does not re-clamp an already
        // stored progress.
        mProgress = Math.max(0, Math.min(progress, mMaxProgress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A square of the smaller side, centred, so the circle always fits inside the view.
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float r = size / 2;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mCircle.reset();
        mCircle.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mCircle);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xFFE0F2FE);
        canvas.drawCircle(cx, cy, r, mPaint);
        // Water line is the circle's bottom minus the filled height: with size 200 and 25 of 100,
        // it sits 50 px above the bottom; Math.max(1, ...) avoids division by zero when the
        // maximum is 0.
        float level = cy + r - size * mProgress / Math.max(1, mMaxProgress);
        mWave.reset();
        mWave.moveTo(cx - r, level);
        // Samples every 4 px across the diameter; one full sine period spans the width, with
        // amplitude size/24, shifted by mOffset.
        for (float x = 0; x <= size; x += 4) {
            mWave.lineTo(cx - r + x, level + (float) Math.sin((x + mOffset) * 2 * Math.PI / size) * size / 24);
        }
        // Closing along the bottom edge fills everything under the wave; the clip trims it to the
        // circle.
        mWave.lineTo(cx + r, cy + r);
        mWave.lineTo(cx - r, cy + r);
        mWave.close();
        mPaint.setColor(0xFF29B6F6);
        canvas.drawPath(mWave, mPaint);
        canvas.restore();
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(size / 5);
        // Integer division truncates, so 2 of 3 shows 66%.
        canvas.drawText(mProgress * 100 / Math.max(1, mMaxProgress) + "%", cx, cy + size / 14, mPaint);
        // Advances the phase by size/60 per frame and wraps at size, one full period every 60
        // frames, about 3 s at 50 ms.
        mOffset = (mOffset + size / 60) % size;
        // The animation stops once full; a later setProgress invalidates and starts it again.
        if (mProgress < mMaxProgress) {
            postInvalidateDelayed(50);
        }
    }
}
