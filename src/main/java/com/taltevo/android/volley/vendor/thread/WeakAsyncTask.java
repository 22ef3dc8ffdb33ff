/*
 * Runs doInBackground on ThreadUtil's pool and posts onPostExecute to the main thread, looking the
 * weak target up again before each step. If the target is collected before the background step,
 * neither step runs. If it goes during that step, the result is dropped.
 */
package com.taltevo.android.volley.vendor.thread;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Background work for a weakly held target: doInBackground runs off the main thread and
 * onPostExecute on it; both are skipped once the target is gone.
 */
public abstract class WeakAsyncTask<Params, Progress, Result, WeakTarget> {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private final WeakReference<WeakTarget> mTarget;

    public WeakAsyncTask(WeakTarget target) {
        mTarget = new WeakReference<>(target);
    }

    protected abstract Result doInBackground(WeakTarget target, Params... params);

    protected void onPostExecute(WeakTarget target, Result result) {
    }

    @SafeVarargs
    final void execute(final Params... params) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                WeakTarget target = mTarget.get();
                if (target == null) {
                    return;
                }
                final Result result = doInBackground(target, params);
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        WeakTarget target = mTarget.get();
                        if (target != null) {
                            onPostExecute(target, result);
                        }
                    }
                });
            }
        });
    }
}
