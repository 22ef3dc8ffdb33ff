/*
 * Pairs one page of ParkingCarVerificationDTO entries with nextPageAnchor, a Long of the same type
 * as the pageAnchor field of ListParkingCarVerificationsCommand. It is the payload of
 * ListParkingCarVerificationsRestResponse, and toString gives its Gson JSON with null fields
 * omitted.
 */
package com.taltevo.rest.parking;

import com.google.gson.Gson;

import java.util.List;

public class ListParkingCarVerificationsResponse {
    private List<ParkingCarVerificationDTO> requests;
    private Long nextPageAnchor;

    public List<ParkingCarVerificationDTO> getRequests() {
        return requests;
    }

    public void setRequests(List<ParkingCarVerificationDTO> requests) {
        this.requests = requests;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
