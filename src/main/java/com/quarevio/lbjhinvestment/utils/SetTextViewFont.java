/*
 * Applies a light font from the app's assets to a TextView, loading a new Typeface from the file
 * on every call.
 */
package com.quarevio.lbjhinvestment.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.base.MApplication;

/**
 * 自定义字体
 */
public class SetTextViewFont {

    public static void setFont(TextView tv) {
        Typeface typeFace = Typeface.createFromAsset(MApplication.gainContext().getAssets(), "fonts/stheitik_light_ttf.ttf");
        tv.setTypeface(typeFace);
    }

}
