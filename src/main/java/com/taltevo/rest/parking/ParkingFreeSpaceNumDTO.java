/*
 * Pairs a lot id with an Integer count of free spaces; the count is boxed, so null and 0 stay
 * distinct, and toString prints the pair as Gson JSON without nulls.
 */
package com.taltevo.rest.parking;

import com.google.gson.Gson;

public class ParkingFreeSpaceNumDTO {
    private Long parkingLotId;
    private Integer freeSpaceNum;

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public Integer getFreeSpaceNum() {
        return freeSpaceNum;
    }

    public void setFreeSpaceNum(Integer freeSpaceNum) {
        this.freeSpaceNum = freeSpaceNum;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
