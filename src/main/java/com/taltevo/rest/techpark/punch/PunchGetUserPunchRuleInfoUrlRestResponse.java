/*
 * Adds a GetUserPunchRuleInfoUrlResponse payload to the base reply's fields; that payload stays
 * null until setResponse is called.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply of /punch/getUserPunchRuleInfoUrl.
 */
public class PunchGetUserPunchRuleInfoUrlRestResponse extends RestResponseBase {

    private GetUserPunchRuleInfoUrlResponse response;

    public GetUserPunchRuleInfoUrlResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserPunchRuleInfoUrlResponse response) {
        this.response = response;
    }
}
