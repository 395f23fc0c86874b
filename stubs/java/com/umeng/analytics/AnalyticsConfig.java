/** Stands in for Umeng analytics' AnalyticsConfig: nothing is sent, so there is nothing to encrypt. */
package com.umeng.analytics;

public class AnalyticsConfig {
    public static void enableEncrypt(boolean enable) {
    }
}
