/*
 * Runs work on a shared cached pool that starts threads on demand and reuses idle ones;
 * executeAsyncTask starts a WeakAsyncTask with no parameters.
 */
package com.taltevo.android.volley.vendor.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread.
 */
public class ThreadUtil {
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        sExecutor.execute(runnable);
    }

    public static void executeAsyncTask(WeakAsyncTask task) {
        task.execute();
    }
}
