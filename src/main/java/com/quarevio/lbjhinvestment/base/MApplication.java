/*
 * The process's Application. onCreate runs the base class first, so the static context is set
 * before the device info and IM client are initialised. It also holds a stack of open activities
 * and a static key/value map for passing objects between screens within one process.
 */
package com.quarevio.lbjhinvestment.base;

import android.app.Activity;

import com.quarevio.lbjhinvestment.GlobalApplication;
import com.quarevio.lbjhinvestment.utils.ToolSysEnv;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import io.rong.imlib.RongIMClient;

/**
 * The app's Application: keeps the open activities and a small in-memory key/value store, and
 * initialises the device statics and the IM client at start.
 */
public class MApplication extends GlobalApplication {

    /**
     * Static, so it is shared by the whole process and lost when the process dies.
     */
    private static final Map<String, Object> mData = new HashMap<String, Object>();
    /**
     * Weak references, so the stack does not keep finished activities in memory.
     */
    private final Stack<WeakReference<Activity>> mActivitys = new Stack<WeakReference<Activity>>();

    @Override
    public void onCreate() {
        super.onCreate();
        ToolSysEnv.init(this);
        RongIMClient.init(this);
    }

    public void pushTask(WeakReference<Activity> task) {
        mActivitys.push(task);
    }

    public void removeTask(WeakReference<Activity> task) {
        // WeakReference does not override equals, so this removes only the same reference object
        // that was pushed.
        mActivitys.remove(task);
    }

    public static void assignData(String key, Object value) {
        mData.put(key, value);
    }

    public static Object gainData(String key) {
        return mData.get(key);
    }

    public static void removeData(String key) {
        mData.remove(key);
    }

    public static boolean gainDatacontains(String key) {
        return mData.containsKey(key);
    }
}
