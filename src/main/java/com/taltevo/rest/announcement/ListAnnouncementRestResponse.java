/*
 * Reply envelope of the announcement list: base-class error fields plus the payload under the JSON
 * key response, null when absent.
 */
package com.taltevo.rest.announcement;

import com.taltevo.rest.RestResponseBase;

public class ListAnnouncementRestResponse extends RestResponseBase {

    private ListAnnouncementResponse response;

    public ListAnnouncementResponse getResponse() {
        return response;
    }

    public void setResponse(ListAnnouncementResponse response) {
        this.response = response;
    }
}
