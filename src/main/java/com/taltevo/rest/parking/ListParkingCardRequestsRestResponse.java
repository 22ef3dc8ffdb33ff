/*
 * Holds a plain list of ParkingCardRequestDTO as a RestResponseBase payload; unlike the
 * verifications response it carries no next page anchor.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListParkingCardRequestsRestResponse extends RestResponseBase {
    private List<ParkingCardRequestDTO> response;

    public List<ParkingCardRequestDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ParkingCardRequestDTO> response) {
        this.response = response;
    }
}
