/** Stands in for Umeng share's log switch: when on, ShareAction logs each share it reports. */
package com.umeng.socialize.utils;

public class Log {
    public static boolean LOG = false;
}
