package com.quarevio.lbjhinvestment;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for static access; base.MApplication is the concrete Application.
 */
public class GlobalApplication extends Application {

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    public static Context gainContext() {
        return mContext;
    }
}
