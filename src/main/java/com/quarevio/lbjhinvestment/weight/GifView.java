/*
 * Decodes a GIF resource into an android.graphics.Movie and sizes the view to the movie's frame.
 * On each draw it picks the frame for the time elapsed since loading, scales it to fit and asks
 * for the next frame, so it loops for as long as the view is drawn. Nothing is shown until
 * setMovieResource has been called.
 */
package com.quarevio.lbjhinvestment.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays a GIF from res/raw in a loop (android.graphics.Movie), scaled to fit the view.
 */
public class GifView extends View {
    private Movie mMovie;
    /**
     * Uptime at load; frame times are measured from here.
     */
    private long mStart;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMovieResource(int resId) {
        InputStream is = getResources().openRawResource(resId);
        try {
            mMovie = Movie.decodeStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
        mStart = SystemClock.uptimeMillis();
        // The Movie is drawn on a software layer because it does not render on a
        // hardware-accelerated canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // requestLayout lets onMeasure pick up the new frame size.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a decoded movie, the View defaults decide the size.
        if (mMovie == null || mMovie.width() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(mMovie.width(), widthMeasureSpec), resolveSize(mMovie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMovie == null || mMovie.width() <= 0 || mMovie.height() <= 0) {
            return;
        }
        // A GIF that reports no duration loops over a 1,000 ms window.
        int duration = mMovie.duration() > 0 ? mMovie.duration() : 1000;
        // The modulo wraps elapsed time into the loop: 2,500 ms elapsed in a 1,000 ms GIF shows
        // the frame at 500 ms.
        mMovie.setTime((int) ((SystemClock.uptimeMillis() - mStart) % duration));
        // The smaller ratio keeps the aspect: a 100 x 50 frame in a 300 x 300 view scales by 3 to
        // 300 x 150, drawn from the top-left corner.
        float scale = Math.min((float) getWidth() / mMovie.width(), (float) getHeight() / mMovie.height());
        canvas.save();
        canvas.scale(scale, scale);
        mMovie.draw(canvas, 0, 0);
        canvas.restore();
        // Schedules another draw on the next display frame, which drives the animation.
        postInvalidateOnAnimation();
    }
}
