/*
 * Adds a GetUserPunchStatusStatisticsResponse payload to the base reply's fields; that payload
 * stays null until setResponse is called on it.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply of /punch/getUserPunchStatusStatistics.
 */
public class PunchGetUserPunchStatusStatisticsRestResponse extends RestResponseBase {

    private GetUserPunchStatusStatisticsResponse response;

    public GetUserPunchStatusStatisticsResponse getResponse() {
        return response;
    }

    public void setResponse(GetUserPunchStatusStatisticsResponse response) {
        this.response = response;
    }
}
