/*
 * Describes one monthly card application as returned: the fields of RequestParkingCardCommand
 * except attachments and remark, plus an id, the creation time and the queue ranking. It is the
 * element type of ListParkingCardRequestsRestResponse and the payload of
 * RequestParkingCardRestResponse. toString prints it as Gson JSON with null fields left out, so an
 * application whose ranking is null shows no ranking key at all.
 */
package com.taltevo.rest.parking;

import com.google.gson.Gson;

/**
 * An application for a monthly card; ranking is how many applications wait before it, null once its card is issued.
 */
public class ParkingCardRequestDTO {
    private Long id;
    private Long parkingLotId;
    private String plateNumber;
    private String plateOwnerName;
    private Long carSeriesId;
    private String carSeriesName;
    private String carBrand;
    private String carColor;
    private String cardTypeId;
    /**
     * addressId and invoiceType are plain Long references; invoiceType has the same type as
     * ParkingInvoiceTypeDTO.id.
     */
    private Long addressId;
    private Long invoiceType;
    private Long createTime;
    /**
     * For example ranking is 0 when the application is first in line and 2 with two ahead of it;
     * being an Integer it can be null, so unboxing it without a check throws NullPointerException.
     */
    private Integer ranking;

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

    public Long getCarSeriesId() {
        return carSeriesId;
    }

    public void setCarSeriesId(Long carSeriesId) {
        this.carSeriesId = carSeriesId;
    }

    public String getCarSeriesName() {
        return carSeriesName;
    }

    public void setCarSeriesName(String carSeriesName) {
        this.carSeriesName = carSeriesName;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public Long getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Long invoiceType) {
        this.invoiceType = invoiceType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getRanking() {
        return ranking;
    }

    public void setRanking(Integer ranking) {
        this.ranking = ranking;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
