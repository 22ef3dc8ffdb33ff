/*
 * Describes one verified vehicle: its own id, the lot, the plate and owner name, and brand, series
 * and colour as strings. It is the element type of ListParkingCarVerificationsResponse.requests,
 * and toString gives its Gson JSON form without null fields.
 */
package com.taltevo.rest.parking;

import com.google.gson.Gson;

/**
 * A vehicle of the user verified in a lot.
 */
public class ParkingCarVerificationDTO {
    /**
     * id is a boxed Long separate from parkingLotId; both may be null, and Gson then drops them
     * from the JSON.
     */
    private Long id;
    private Long parkingLotId;
    private String plateNumber;
    private String plateOwnerName;
    private String carBrand;
    /**
     * Only the series name is held here, while ParkingCardRequestDTO and RequestParkingCardCommand
     * also carry a numeric carSeriesId.
     */
    private String carSeriesName;
    private String carColor;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public String getPlateOwnerName() {
        return plateOwnerName;
    }

    public void setPlateOwnerName(String plateOwnerName) {
        this.plateOwnerName = plateOwnerName;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarSeriesName() {
        return carSeriesName;
    }

    public void setCarSeriesName(String carSeriesName) {
        this.carSeriesName = carSeriesName;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
