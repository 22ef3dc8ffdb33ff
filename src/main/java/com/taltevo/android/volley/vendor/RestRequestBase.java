/*
 * Builds one REST call. A subclass sets the api path and response class, and call() joins them
 * with the server URL, the command's JSON and the user id into a GsonRequest. That request reports
 * back through onStateChanged and deliverResponse on the main thread. The callback, if set, hears
 * RUNNING, then either the reply or QUIT. A reply with errorCode 200 also yields DONE, and cancel
 * reaches only the request made by the latest call().
 */
package com.taltevo.android.volley.vendor;

import android.content.Context;

import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;

/**
 * Base of the REST requests: a subclass sets its api path and response class; {@link #call()}
 * gives the request to execute, and the callback hears how it goes on the main thread.
 */
public class RestRequestBase {
    public static final int ERROR_CODE_SUCCESS = 200;

    public enum RestState {
        RUNNING, DONE, QUIT
    }

    protected final Context mContext;
    private final Object mCommand;
    private int mId;
    private RestCallback mRestCallback;
    private String mApi;
    /**
     * Defaults to the bare envelope, so a subclass that never calls setResponseClazz gets only
     * errorCode and errorDescription parsed.
     */
    private Class<? extends RestResponseBase> mResponseClazz = RestResponseBase.class;
    private GsonRequest<? extends RestResponseBase> mRequest;

    public RestRequestBase(Context context, Object command) {
        mContext = context;
        mCommand = command;
    }

    public RestRequestBase(Context context) {
        this(context, null);
    }

    protected void setApi(String api) {
        mApi = api;
    }

    protected void setResponseClazz(Class<? extends RestResponseBase> responseClazz) {
        mResponseClazz = responseClazz;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setRestCallback(RestCallback restCallback) {
        mRestCallback = restCallback;
    }

    public Object getCommand() {
        return mCommand;
    }

    private String getCommandJson() {
        // A null command is sent as the empty object {}.
        return mCommand == null ? "{}" : GsonHelper.toJson(mCommand);
    }

    /** The api path plus the command's JSON: the key of what this request caches. */
    public String getApiKey() {
        // Example: api /a/b with command {"x":1} gives the key /a/b{"x":1}, and a null command
        // gives /a/b{}.
        return mApi + getCommandJson();
    }

    public GsonRequest call() {
        mRequest = new GsonRequest<>(this, Preferences.getServerUrl(mContext) + mApi, getCommandJson(),
                LocalPreferences.getUid(mContext), mResponseClazz);
        return mRequest;
    }

    public void cancel() {
        if (mRequest != null) {
            mRequest.cancel();
        }
    }

    /**
     * Called on the main thread with a reply of errorCode 200, before the callback hears of it.
     */
    protected void onResponse(RestResponseBase response) {
    }

    public void onStateChanged(RestState state) {
        if (mRestCallback != null) {
            mRestCallback.onRestStateChanged(this, state);
        }
    }

    public void deliverResponse(RestResponseBase response) {
        Integer errorCode = response.getErrorCode();
        // A null errorCode counts as an error, and the comparison unboxes only after the null
        // check.
        if (errorCode != null && errorCode == ERROR_CODE_SUCCESS) {
            onResponse(response);
            if (mRestCallback != null) {
                mRestCallback.onRestComplete(this, response);
            }
            onStateChanged(RestState.DONE);
        } else {
            // A missing code is passed to onRestError as 0.
            int code = errorCode == null ? 0 : errorCode;
            boolean handled = mRestCallback != null
                    && mRestCallback.onRestError(this, code, response.getErrorDescription());
            // The toast is shown only when a callback exists, it declined the error, and there is
            // text to show. Without a callback nothing is shown, and this path reports no state
            // change.
            if (!handled && mRestCallback != null && response.getErrorDescription() != null) {
                ToastManager.showToastShort(mContext, response.getErrorDescription());
            }
        }
    }
}
