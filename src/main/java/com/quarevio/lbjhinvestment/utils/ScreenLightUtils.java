package com.quarevio.lbjhinvestment.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Reads the system brightness and brightness mode, and overrides the brightness of one activity's
 * window (the system settings stay unchanged).
 */
public class ScreenLightUtils {

    public static int getScreenMode(Activity activity) {
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /** System brightness, 0-255. */
    public static int getScreenBrightness(Activity activity) {
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    /** Window brightness, 0-255. */
    public static void setScreenBrightness(Activity activity, int brightness) {
        setWindowBrightness(activity, brightness / 255f);
    }

    /** Automatic mode hands the window's brightness back to the system. */
    public static void setScreenMode(Activity activity, int mode) {
        if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            setWindowBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
        }
    }

    private static void setWindowBrightness(Activity activity, float value) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = value;
        activity.getWindow().setAttributes(lp);
    }
}
