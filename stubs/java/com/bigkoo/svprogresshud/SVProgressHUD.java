/**
 * Stands in for SVProgressHUD: one dialog a screen (context) showing the status text. The progress
 * form stays until dismiss(); the info, success and error forms close themselves after a moment.
 */
package com.bigkoo.svprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

public class SVProgressHUD {
    private static final long BRIEF_MS = 2000;
    private static final Map<Context, Dialog> sDialogs = new WeakHashMap<>();

    public static void showWithStatus(Context context, String status) {
        show(context, status);
    }

    public static void showInfoWithStatus(Context context, String status) {
        showBriefly(context, status);
    }

    public static void showSuccessWithStatus(Context context, String status) {
        showBriefly(context, status);
    }

    public static void showErrorWithStatus(Context context, String status) {
        showBriefly(context, status);
    }

    public static boolean isShowing(Context context) {
        Dialog d = sDialogs.get(context);
        return d != null && d.isShowing();
    }

    public static void dismiss(Context context) {
        Dialog d = sDialogs.remove(context);
        if (d != null) {
            d.dismiss();
        }
    }

    private static void showBriefly(final Context context, String status) {
        final Dialog shown = show(context, status);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (sDialogs.get(context) == shown) {
                    dismiss(context);
                }
            }
        }, BRIEF_MS);
    }

    /**
     * Shows only the status text, with none of the spinner or icons that the library draws for the
     * progress, info, success and error forms.
     */
    private static Dialog show(Context context, String status) {
        dismiss(context);
        TextView text = new TextView(context);
        text.setText(status);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xCC000000);
        text.setPadding(40, 30, 40, 30);
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(text);
        d.show();
        sDialogs.put(context, d);
        return d;
    }
}
