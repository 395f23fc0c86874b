/*
 * Lazily creates one fixed thread pool shared across the app, sized at twice the processor count
 * plus one (9 threads on 4 cores). The method is synchronized so concurrent first calls create
 * only one pool.
 */
package com.quarevio.lbjhinvestment.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background thread pool.
 */
public class ThreadManager {

    private static ExecutorService mProxyPool;

    public static synchronized ExecutorService getThreadProxyPool() {
        if (mProxyPool == null) {
            mProxyPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2 + 1);
        }
        return mProxyPool;
    }
}
