/*
 * Adds a PunchClockResponse payload to the base reply's fields; that payload stays null until
 * setResponse runs.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply of /punch/punchClock.
 */
public class PunchPunchClockRestResponse extends RestResponseBase {

    private PunchClockResponse response;

    public PunchClockResponse getResponse() {
        return response;
    }

    public void setResponse(PunchClockResponse response) {
        this.response = response;
    }
}
