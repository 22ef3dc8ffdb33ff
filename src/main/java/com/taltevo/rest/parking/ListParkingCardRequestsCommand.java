/*
 * Holds a lot id, a plate number and a pageAnchor for a listing of card applications; unlike
 * ListParkingCarVerificationsCommand it has no pageSize field. Each field is boxed and may be
 * null, and toString renders the set fields as Gson JSON.
 */
package com.taltevo.rest.parking;

import com.google.gson.Gson;

public class ListParkingCardRequestsCommand {
    private Long parkingLotId;
    private String plateNumber;
    private Long pageAnchor;

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
