/*
 * Names one card type a lot offers for applications, by lot id, String type id and name. It is the
 * element type of ListParkingCardRequestTypesRestResponse and of requestTypes in
 * ParkingRequestCardConfigDTO, and toString prints it as Gson JSON without nulls.
 */
package com.taltevo.rest.parking;

import com.google.gson.Gson;

public class ParkingCardRequestTypeDTO {
    private Long parkingLotId;
    private String cardTypeId;
    private String cardTypeName;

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

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
