package com.taltevo.android.volley.vendor;

import android.content.Intent;

import com.taltevo.android.volley.framwork.Request;

/**
 * What a screen hands to the parts that send requests for it.
 */
public abstract class RequestHandler {

    public interface OnRequestForResultListener {
    }

    public abstract void call(Request request);

    public abstract void cancel(Request request);

    public abstract void progressShow();

    public abstract void progressHide();

    public abstract void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode);
}
