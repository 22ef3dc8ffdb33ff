/*
 * Adds a CheckUserStatisticPrivilegeResponse payload to the base reply's fields; that payload
 * stays null until setResponse is called.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply of /punch/checkUserStatisticPrivilege.
 */
public class PunchCheckUserStatisticPrivilegeRestResponse extends RestResponseBase {

    private CheckUserStatisticPrivilegeResponse response;

    public CheckUserStatisticPrivilegeResponse getResponse() {
        return response;
    }

    public void setResponse(CheckUserStatisticPrivilegeResponse response) {
        this.response = response;
    }
}
