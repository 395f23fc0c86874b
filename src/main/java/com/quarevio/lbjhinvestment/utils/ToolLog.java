/*
 * Static logging helpers that write everything under the tag "ToolLog" and prefix each message
 * with the current thread name and the caller's label. Every method is gated by the constant
 * DEBUG, which is false, so no call writes anything.
 */
package com.quarevio.lbjhinvestment.utils;

import android.util.Log;

public class ToolLog
{
    private static final String TAG = "ToolLog";
    /**
     * Set to true to let all eight methods write to logcat.
     */
    private static final Boolean DEBUG = false;

    public static void d(String sourcing, String message)
    {
        if(DEBUG)
        {
            // Example: on thread "main", with sourcing "Login" and message "ok", the logged text
            // is "main:Login : ok".
            String s = Thread.currentThread().getName() + ":" + sourcing;
            Log.d(TAG, s + " : " + message);
        }
    }

    /**
     * The Throwable overloads pass t on to Log, so its stack trace is printed after the message.
     */
    public static void d(String sourcing, String message, Throwable t)
    {
        if(DEBUG)
        {
            String s = Thread.currentThread().getName() + ":" + sourcing;
            Log.d(TAG, s + " : " + message, t);
        }
    }

    public static void i(String sourcing, String message)
    {
        if(DEBUG)
        {
            String s = Thread.currentThread().getName() + ":" + sourcing;
            Log.i(TAG, s + " : " + message);
        }
    }

    public static void i(String sourcing, String message, Throwable t)
    {
        if(DEBUG)
        {
            String s = Thread.currentThread().getName() + ":" + sourcing;
            Log.i(TAG, s + " : " + message, t);
        }
    }

    public static void w(String sourcing, String message)
    {
        if(DEBUG)
        {
            String s = Thread.currentThread().getName() + ":" + sourcing;
            Log.w(TAG, s + " : " + message);
        }
    }

    public static void w(String sourcing, String message, Throwable t)
    {
        if(DEBUG)
        {
            String s = Thread.currentThread().getName() + ":" + sourcing;
            Log.w(TAG, s + " : " + message, t);
        }
    }

    public static void e(String sourcing, String message)
    {
        if(DEBUG)
        {
            String s = Thread.currentThread().getName() + ":" + sourcing;
            Log.e(TAG, s + " : " + message);
        }
    }

    public static void e(String sourcing, String message, Throwable t)
    {
        if(DEBUG)
        {
            String s = Thread.currentThread().getName() + ":" + sourcing;
            Log.e(TAG, s + " : " + message, t);
        }
    }

}
