/*
 * Builds the REST request for /punch/getUserPunchRuleInfoUrl. The constructor hands the command to
 * RestRequestBase, sets the api path and names PunchGetUserPunchRuleInfoUrlRestResponse as the
 * response class. Callers then run it like any other request, for example through executeRequest.
 */
package com.taltevo.android.editor.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.GetUserPunchRuleInfoUrlCommand;
import com.taltevo.rest.techpark.punch.PunchGetUserPunchRuleInfoUrlRestResponse;

/**
 * /punch/getUserPunchRuleInfoUrl
 */
public class GetUserPunchRuleInfoUrlRequest extends RestRequestBase {

    public GetUserPunchRuleInfoUrlRequest(Context context, GetUserPunchRuleInfoUrlCommand cmd) {
        super(context, cmd);
        setApi("/punch/getUserPunchRuleInfoUrl");
        setResponseClazz(PunchGetUserPunchRuleInfoUrlRestResponse.class);
    }
}
