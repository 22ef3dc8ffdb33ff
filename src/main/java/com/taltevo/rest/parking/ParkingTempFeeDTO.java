package com.taltevo.rest.parking;

import com.google.gson.Gson;

import java.math.BigDecimal;

/**
 * The temporary fee of a car in the lot: parkingTime in minutes, price in yuan; empty when the lot has no car of that plate.
 */
public class ParkingTempFeeDTO {
    private Long parkingLotId;
    private String plateNumber;
    private Long entryTime;
    private Integer parkingTime;
    private BigDecimal price;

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

    public Long getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Long entryTime) {
        this.entryTime = entryTime;
    }

    public Integer getParkingTime() {
        return parkingTime;
    }

    public void setParkingTime(Integer parkingTime) {
        this.parkingTime = parkingTime;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
