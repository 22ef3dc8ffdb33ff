/*
 * Describes the /punch/checkUserStatisticPrivilege call: the constructor hands the context and
 * CheckUserStatisticPrivilegeCommand to RestRequestBase, then sets the API path and
 * PunchCheckUserStatisticPrivilegeRestResponse as the class of the reply.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.CheckUserStatisticPrivilegeCommand;
import com.taltevo.rest.techpark.punch.PunchCheckUserStatisticPrivilegeRestResponse;

/**
 * /punch/checkUserStatisticPrivilege
 */
public class CheckUserStatisticPrivilegeRequest extends RestRequestBase {

    public CheckUserStatisticPrivilegeRequest(Context context, CheckUserStatisticPrivilegeCommand cmd) {
        super(context, cmd);
        setApi("/punch/checkUserStatisticPrivilege");
        setResponseClazz(PunchCheckUserStatisticPrivilegeRestResponse.class);
    }
}
