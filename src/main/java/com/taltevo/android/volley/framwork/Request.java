package com.taltevo.android.volley.framwork;

import com.taltevo.android.volley.vendor.thread.ThreadUtil;

/**
 * A request that runs off the main thread once started and hands its outcome to the main thread.
 */
public abstract class Request<T> {
    private volatile boolean mCanceled;

    /**
     * Runs the request on a background thread.
     */
    public void start() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (!mCanceled) {
                    perform();
                }
            }
        });
    }

    public void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    /**
     * Sends the request on the calling (background) thread.
     */
    protected abstract void perform();
}
