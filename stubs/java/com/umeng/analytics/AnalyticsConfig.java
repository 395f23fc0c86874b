package com.umeng.analytics;

/** Stands in for Umeng analytics' AnalyticsConfig: nothing is sent, so there is nothing to encrypt. */
public class AnalyticsConfig {
    public static void enableEncrypt(boolean enable) {
    }
}
