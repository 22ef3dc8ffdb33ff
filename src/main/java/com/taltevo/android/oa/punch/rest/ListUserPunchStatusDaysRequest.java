/*
 * Describes the /punch/listUserPunchStatusDays call: the constructor passes the context and
 * ListUserPunchStatusDaysCommand to RestRequestBase, then sets the API path and
 * PunchListUserPunchStatusDaysRestResponse as the response class.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListUserPunchStatusDaysCommand;
import com.taltevo.rest.techpark.punch.PunchListUserPunchStatusDaysRestResponse;

/**
 * /punch/listUserPunchStatusDays
 */
public class ListUserPunchStatusDaysRequest extends RestRequestBase {

    public ListUserPunchStatusDaysRequest(Context context, ListUserPunchStatusDaysCommand cmd) {
        super(context, cmd);
        setApi("/punch/listUserPunchStatusDays");
        setResponseClazz(PunchListUserPunchStatusDaysRestResponse.class);
    }
}
