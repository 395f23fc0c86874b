/*
 * Touch listener that gives an ImageView its own image matrix: one finger pans the picture and two
 * fingers pinch-zoom it about their midpoint. Each gesture starts from a snapshot in savedMatrix,
 * and every move rebuilds the matrix from that snapshot, so steps do not pile up. The matrix is
 * set on the view after every event, and the view must be an ImageView.
 */
package com.quarevio.lbjhinvestment.weight;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Drag with one finger and pinch-zoom with two on an ImageView (through its image matrix).
 */
public class MulitPointTouchListener implements View.OnTouchListener {
    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private float startX, startY, startDist, midX, midY;
    /**
     * 0 idle, 1 dragging, 2 zooming.
     */
    private int mode;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // On first touch the current image matrix is copied before switching to MATRIX, so
                // the picture does not jump when the matrix takes over.
                if (view.getScaleType() != ImageView.ScaleType.MATRIX) {
                    matrix.set(view.getImageMatrix());
                    view.setScaleType(ImageView.ScaleType.MATRIX);
                }
                savedMatrix.set(matrix);
                startX = event.getX();
                startY = event.getY();
                mode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDist = spacing(event);
                // Fingers closer than 10 px are ignored, so a tiny starting distance cannot blow
                // up the scale; the mode then stays as it was.
                if (startDist > 10f) {
                    savedMatrix.set(matrix);
                    midX = (event.getX(0) + event.getX(1)) / 2;
                    midY = (event.getY(0) + event.getY(1)) / 2;
                    mode = 2;
                }
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture; a finger left down does not pan again until a
            // new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    matrix.set(savedMatrix);
                    // Offset from the down point, applied to the snapshot: moving from (100,100)
                    // to (130,80) translates by (30,-20).
                    matrix.postTranslate(event.getX() - startX, event.getY() - startY);
                } else if (mode == 2 && event.getPointerCount() > 1) {
                    float dist = spacing(event);
                    if (dist > 10f) {
                        matrix.set(savedMatrix);
                        // Ratio of current to starting spacing: 100 px growing to 150 px zooms by
                        // 1.5 about the midpoint.
                        float scale = dist / startDist;
                        matrix.postScale(scale, scale, midX, midY);
                    }
                }
                break;
        }
        view.setImageMatrix(matrix);
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true;
    }

    /**
     * Distance between the first two pointers, so it needs at least two.
     */
    private static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
