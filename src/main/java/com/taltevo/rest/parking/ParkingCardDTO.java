/*
 * Describes one issued card: the lot with its name, the card number, the plate with its owner, the
 * card type by id and name, and a validity span. It is the element type of
 * GetParkingCardsRestResponse, and toString prints it through Gson without null fields.
 */
package com.taltevo.rest.parking;

import com.google.gson.Gson;

/**
 * A monthly card of a plate in a lot; startTime/endTime in milliseconds.
 */
public class ParkingCardDTO {
    private Long parkingLotId;
    private String parkingLotName;
    private String cardNumber;
    private String plateNumber;
    private String plateOwnerName;
    /**
     * cardTypeId is a String like ParkingCardRequestTypeDTO.cardTypeId, so matching the two needs
     * equals rather than ==.
     */
    private String cardTypeId;
    private String cardTypeName;
    /**
     * Both times are boxed Longs in milliseconds: for example startTime 0 and endTime 86400000
     * span exactly one day (24 × 60 × 60 × 1000); either may be null, so unboxing needs a check.
     */
    private Long startTime;
    private Long endTime;

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public String getParkingLotName() {
        return parkingLotName;
    }

    public void setParkingLotName(String parkingLotName) {
        this.parkingLotName = parkingLotName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getPlateOwnerName() {
        return plateOwnerName;
    }

    public void setPlateOwnerName(String plateOwnerName) {
        this.plateOwnerName = plateOwnerName;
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

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
