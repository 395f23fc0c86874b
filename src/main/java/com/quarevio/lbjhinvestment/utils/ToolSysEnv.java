/*
 * Collects device and app facts into static fields and answers questions about the running app.
 * init must run once, at Application start, before the fields are read; until then they hold 0 or
 * "". The foreground and top-activity checks query ActivityManager on every call.
 */
package com.quarevio.lbjhinvestment.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.quarevio.lbjhinvestment.base.MApplication;

import java.util.List;

/**
 * Device and app facts, filled once by init() from the Application.
 */
public class ToolSysEnv {

    public static int SCREEN_WIDTH;
    public static String DEVICE_ID = "";
    public static String IMEI = "";
    public static String APP_VERSION = "";

    public static void init(Context context) {
        SCREEN_WIDTH = context.getResources().getDisplayMetrics().widthPixels;
        // Concatenating with "" keeps DEVICE_ID non-null even when the setting returns null.
        DEVICE_ID = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            // getDeviceId can throw without the phone-state permission and can return null; in
            // either case IMEI falls back to DEVICE_ID.
            IMEI = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            IMEI = null;
        }
        if (IMEI == null) {
            IMEI = DEVICE_ID;
        }
        APP_VERSION = getVersionName();
    }

    public static String getVersionName() {
        // Uses the application context from MApplication rather than a parameter, so it works from
        // init or from any later caller.
        Context context = MApplication.gainContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPhoneType(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static boolean isAppOnForeground(Context context) {
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only the process named after the package is checked, and only
                // IMPORTANCE_FOREGROUND counts. Any other importance, or a missing process, gives
                // false.
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /** Class name of the activity on top of this app's task, or "". */
    @SuppressWarnings("deprecation")
    public static String getCurrentActivityName(Context context) {
        // getRunningTasks(1) asks for the top task only. On recent Android versions it returns
        // only the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        return tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null ? "" : tasks.get(0).topActivity.getClassName();
    }
}
