/*
 * Sends the command to the personal-center settings API and expects the settings rest response. On
 * reply it stores the inner response in AccountPreferences, so that later reads need no request.
 */
package com.taltevo.android.user.account.rest;

import android.content.Context;

import com.taltevo.android.user.account.AccountPreferences;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsCommand;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsResponse;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsRestResponse;

/**
 * Lists the namespace's active personal-center entries and keeps each served config.
 */
public class ListActivePersonalCenterSettingsRequest extends RestRequestBase {

    public ListActivePersonalCenterSettingsRequest(Context context, ListActivePersonalCenterSettingsCommand command) {
        super(context, command);
        setApi("/personalCenter/listActivePersonalCenterSettings");
        setResponseClazz(ListActivePersonalCenterSettingsRestResponse.class);
    }

    @Override
    protected void onResponse(RestResponseBase response) {
        // The cast matches the response class set in the constructor.
        ListActivePersonalCenterSettingsResponse config = ((ListActivePersonalCenterSettingsRestResponse) response).getResponse();
        // A reply without an inner response keeps the config stored earlier rather than clearing
        // it.
        if (config != null) {
            AccountPreferences.saveAccountConfig(mContext, config);
        }
    }
}
