/*
 * Adds a CheckAbnormalStatusResponse payload to the base reply's fields; that payload stays null
 * until setResponse is called.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply of /punch/checkAbnormalStatus.
 */
public class PunchCheckAbnormalStatusRestResponse extends RestResponseBase {

    private CheckAbnormalStatusResponse response;

    public CheckAbnormalStatusResponse getResponse() {
        return response;
    }

    public void setResponse(CheckAbnormalStatusResponse response) {
        this.response = response;
    }
}
