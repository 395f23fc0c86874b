/*
 * RoundImageView with a fixed 6 dp corner radius, whatever the view's size.
 */
package com.quarevio.lbjhinvestment.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An ImageView with rounded corners (6dp).
 */
public class SelectableRoundedImageView extends RoundImageView {

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float cornerRadius(int w, int h) {
        // 6 dp in pixels, for example 18 px at density 3.
        return 6 * getResources().getDisplayMetrics().density;
    }
}
