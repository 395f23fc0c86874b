/*
 * Converts between dp and pixels, reading the display density from the application context on each
 * call.
 */
package com.quarevio.lbjhinvestment.utils;

import com.quarevio.lbjhinvestment.base.MApplication;

/**
 * dp / px conversion with the screen density.
 */
public class ToolUnit {

    private static float density() {
        return MApplication.gainContext().getResources().getDisplayMetrics().density;
    }

    public static int dipTopx(int dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 +
        // 0.5 = 5 px.
        return (int) (dip * density() + 0.5f);
    }

    public static int pxTodip(float px) {
        return (int) (px / density() + 0.5f);
    }
}
