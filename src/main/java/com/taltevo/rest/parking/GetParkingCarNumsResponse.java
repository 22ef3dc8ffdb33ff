/*
 * Bean pairing a parking lot id with carNum. Both are boxed and null when absent, and toString
 * gives e.g. {"parkingLotId":3,"carNum":12}, dropping either field when null.
 */
package com.taltevo.rest.parking;

import com.google.gson.Gson;

public class GetParkingCarNumsResponse {
    private Long parkingLotId;
    private Integer carNum;

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public Integer getCarNum() {
        return carNum;
    }

    public void setCarNum(Integer carNum) {
        this.carNum = carNum;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
