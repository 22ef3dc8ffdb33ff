/*
 * Describes the /punch/getUserPunchStatusStatistics call: the constructor hands the context and
 * GetUserPunchStatusStatisticsCommand to RestRequestBase, then sets the API path and
 * PunchGetUserPunchStatusStatisticsRestResponse as the class of the reply.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.GetUserPunchStatusStatisticsCommand;
import com.taltevo.rest.techpark.punch.PunchGetUserPunchStatusStatisticsRestResponse;

/**
 * /punch/getUserPunchStatusStatistics
 */
public class GetUserPunchStatusStatisticsRequest extends RestRequestBase {

    public GetUserPunchStatusStatisticsRequest(Context context, GetUserPunchStatusStatisticsCommand cmd) {
        super(context, cmd);
        setApi("/punch/getUserPunchStatusStatistics");
        setResponseClazz(PunchGetUserPunchStatusStatisticsRestResponse.class);
    }
}
