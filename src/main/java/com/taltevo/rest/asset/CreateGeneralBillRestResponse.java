/*
 * Carries a list of ListBillsDTO entries as the response payload over RestResponseBase;
 * getResponse returns null until setResponse runs.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class CreateGeneralBillRestResponse extends RestResponseBase {

    private List<ListBillsDTO> response;


    public List<ListBillsDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ListBillsDTO> response) {
        this.response = response;
    }
}
