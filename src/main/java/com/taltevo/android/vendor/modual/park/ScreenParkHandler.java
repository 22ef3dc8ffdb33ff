/*
 * Binds ParkHandler to a BaseFragmentActivity: requests run and are cancelled through the
 * activity, and an optional SubmitTextView mirrors the request state. The progress and for-result
 * hooks do nothing here; subclasses supply only onComplete.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Intent;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * The ParkHandler of the plain parking screens: requests run through the screen, the submit
 * button (if any) is busy while one runs, and an error gets the default message.
 */
public abstract class ScreenParkHandler extends ParkHandler {
    private final BaseFragmentActivity mActivity;
    private final SubmitTextView mSubmit;

    public ScreenParkHandler(BaseFragmentActivity activity, SubmitTextView submit) {
        super(activity);
        mActivity = activity;
        mSubmit = submit;
    }

    @Override
    public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (mSubmit != null) {
            // Only RUNNING shows busy; every other state returns the button to ready. With a null
            // button, state changes are ignored.
            mSubmit.updateState(state == RestRequestBase.RestState.RUNNING ? SubmitTextView.STATE_BUSY : SubmitTextView.STATE_READY);
        }
    }

    @Override
    public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
        if (mSubmit != null) {
            // The button is reset here as well, so an error never leaves it busy.
            mSubmit.updateState(SubmitTextView.STATE_READY);
        }
        // False is returned as onRestError's result.
        return false;
    }

    @Override
    public void call(Request request) {
        // Requests run through the activity that was passed in.
        mActivity.executeRequest(request);
    }

    @Override
    public void cancel(Request request) {
        mActivity.executeCancel(request);
    }

    /**
     * No progress dialog; when a button is given, its busy state is the only sign that a request
     * is running.
     */
    @Override
    public void progressShow() {
    }

    @Override
    public void progressHide() {
    }

    /**
     * No-op, so requests that need an activity result get no forwarding from this handler.
     */
    @Override
    public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
    }
}
