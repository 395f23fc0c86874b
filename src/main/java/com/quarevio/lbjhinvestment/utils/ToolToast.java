/*
 * Shows Android toasts; every method except the Context overload uses the application context from
 * MApplication.gainContext(), so callers need no Activity at hand.
 */
package com.quarevio.lbjhinvestment.utils;

import android.content.Context;
import android.widget.Toast;

import com.quarevio.lbjhinvestment.base.MApplication;

/**
 * Toasts on the application context.
 */
public class ToolToast {

    public static void showShort(String msg) {
        showShort(MApplication.gainContext(), msg);
    }

    /**
     * This overload shows the toast for the duration passed in, such as Toast.LENGTH_LONG,
     * although its name says short.
     */
    public static void showShort(String msg, int duration) {
        Toast.makeText(MApplication.gainContext(), msg, duration).show();
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(MApplication.gainContext(), msg, Toast.LENGTH_LONG).show();
    }
}
