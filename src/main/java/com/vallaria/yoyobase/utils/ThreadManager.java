/*
 * Creates a cached thread pool lazily, using double-checked locking, and returns that same pool to
 * every caller.
 */
package com.vallaria.yoyobase.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's shared worker pool.
 */
public class ThreadManager {
    /**
     * Volatile, so a thread that skips the lock still sees a fully built pool.
     */
    private static volatile ExecutorService executorService;

    public static ExecutorService getExecutorService() {
        if (executorService == null) {
            synchronized (ThreadManager.class) {
                if (executorService == null) {
                    executorService = Executors.newCachedThreadPool();
                }
            }
        }
        return executorService;
    }
}
