/*
 * Carries only the lot id whose card request types are listed; toString prints it as Gson JSON, or
 * {} when it is null.
 */
package com.taltevo.rest.parking;

import com.google.gson.Gson;

public class ListParkingCardRequestTypesCommand {
    private Long parkingLotId;

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
