/*
 * Adds a ListUserPunchStatusDaysResponse payload to the base reply's fields; that payload stays
 * null until setResponse is called.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply of /punch/listUserPunchStatusDays.
 */
public class PunchListUserPunchStatusDaysRestResponse extends RestResponseBase {

    private ListUserPunchStatusDaysResponse response;

    public ListUserPunchStatusDaysResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserPunchStatusDaysResponse response) {
        this.response = response;
    }
}
