package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * The request of every ParkHandler call: sends its command to the api it is given and parses
 * the reply into the given response class.
 */
public class ParkRequest extends RestRequestBase {

    public ParkRequest(Context context, String api, Object command, Class<? extends RestResponseBase> responseClazz) {
        super(context, command);
        setApi(api);
        setResponseClazz(responseClazz);
    }
}
