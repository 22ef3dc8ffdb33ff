/*
 * Describes the /punch/getPunchDayStatus call and, on each response, writes the returned day
 * status into PunchCacheUtil under the day that the command asked about.
 */
package com.taltevo.android.oa.punch.rest;

import android.content.Context;

import com.taltevo.android.oa.punch.utils.PunchCacheUtil;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusCommand;
import com.taltevo.rest.techpark.punch.PunchGetPunchDayStatusRestResponse;

import java.util.Calendar;

/**
 * /punch/getPunchDayStatus
 */
public class GetPunchDayStatusRequest extends RestRequestBase {

    public GetPunchDayStatusRequest(Context context, GetPunchDayStatusCommand cmd) {
        super(context, cmd);
        setApi("/punch/getPunchDayStatus");
        setResponseClazz(PunchGetPunchDayStatusRestResponse.class);
    }

    /** Keeps the day's status in PunchCacheUtil, where the record calendar reads today's from. */
    @Override
    protected void onResponse(RestResponseBase response) {
        GetPunchDayStatusCommand cmd = (GetPunchDayStatusCommand) getCommand();
        Calendar calendar = Calendar.getInstance();
        // With no query time the calendar keeps the current moment, so the reply is filed under
        // today; otherwise it is filed under the queried instant's day in the device's time zone.
        if (cmd.getQueryTime() != null) {
            calendar.setTimeInMillis(cmd.getQueryTime());
        }
        // Calendar.MONTH is 0-based, the same convention PunchCacheUtil keys by, so no +1 is
        // applied here.
        PunchCacheUtil.getInstance().insertDayStatus(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), ((PunchGetPunchDayStatusRestResponse) response).getResponse());
    }
}
