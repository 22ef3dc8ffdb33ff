/*
 * Carries one appInfoByNamespaceIdDTO payload on top of RestResponseBase; the field stays null
 * until setResponse assigns it.
 */
package com.taltevo.rest.appurl;

import com.taltevo.rest.RestResponseBase;

public class GetAppInfoByNamespaceIdRestResponse extends RestResponseBase {
    private appInfoByNamespaceIdDTO response;

    public appInfoByNamespaceIdDTO getResponse() {
        return response;
    }

    public void setResponse(appInfoByNamespaceIdDTO response) {
        this.response = response;
    }

}
