/*
 * Carries a lot id and a String card type id, the same type as cardTypeId in
 * ParkingCardRequestTypeDTO and ParkingCardDTO; toString gives the Gson JSON form with null fields
 * left out.
 */
package com.taltevo.rest.parking;

import com.google.gson.Gson;

public class GetParkingRequestCardConfigCommand {
    private Long parkingLotId;
    private String cardTypeId;

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public String getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
