package com.umeng.analytics;

import android.content.Context;

/** Stands in for Umeng analytics' MobclickAgent: no statistics are collected or sent here. */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onProfileSignIn(String id) {
    }
}
