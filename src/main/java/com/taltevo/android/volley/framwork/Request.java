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

    /**
     * Ends the request, if it still runs, with no further word to whoever sent it: for a screen
     * that is gone.
     */
    public void end() {
        cancel();
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    /**
     * Sends the request on the calling (background) thread.
     */
    protected abstract void perform();
}
