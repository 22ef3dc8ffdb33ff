package com.taltevo.android.volley.vendor;

import com.taltevo.rest.RestResponseBase;

/**
 * Told on the main thread how a request goes.
 */
public interface RestCallback {
    /** The reply with errorCode 200. */
    boolean onRestComplete(RestRequestBase request, RestResponseBase response);

    /** A reply with any other code; true when the error was handled. */
    boolean onRestError(RestRequestBase request, int errorCode, String errorDescription);

    void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state);
}
