/*
 * Describes the /punch/punchClock call: the constructor passes the context and PunchClockCommand
 * to RestRequestBase, then sets the API path and PunchPunchClockRestResponse as the response
 * class.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.PunchClockCommand;
import com.taltevo.rest.techpark.punch.PunchPunchClockRestResponse;

/**
 * /punch/punchClock
 */
public class PunchClockRequest extends RestRequestBase {

    public PunchClockRequest(Context context, PunchClockCommand cmd) {
        super(context, cmd);
        setApi("/punch/punchClock");
        setResponseClazz(PunchPunchClockRestResponse.class);
    }
}
