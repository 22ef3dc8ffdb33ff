/*
 * Describes one car found in a lot: which lot and its name, the plate, when the car came in and
 * where it stands as free text. Every field is boxed, so an absent car leaves them all null, and
 * Gson, which skips nulls by default, then prints nothing but braces.
 */
package com.taltevo.rest.parking;

import com.google.gson.Gson;

/**
 * Where a car in the lot stands; empty ("{}") when the lot has no car of that plate.
 */
public class ParkingCarLocationDTO {
    private Long parkingLotId;
    private String parkingLotName;
    private String plateNumber;
    /**
     * entryTime is a boxed Long with no unit given in this class; like every other field here it
     * is null when no car was found.
     */
    private Long entryTime;
    private String location;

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

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public Long getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Long entryTime) {
        this.entryTime = entryTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
