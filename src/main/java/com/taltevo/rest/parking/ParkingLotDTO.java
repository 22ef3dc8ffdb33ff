/*
 * Describes one parking lot: its id, owner and name, then per-feature switches, texts and
 * discounts, as listed by ListParkingLotsRestResponse. No field is checked against its enum here:
 * ParkingConfigFlag has no fromCode, so a flag is compared with getCode() (0 or 1), while
 * ParkingRequestFlowType.fromCode and ParkingCurrentInfoType.fromCode return null for a null or
 * unknown code. toString prints the lot as Gson JSON, leaving null fields out.
 */
package com.taltevo.rest.parking;

import com.google.gson.Gson;

import java.math.BigDecimal;

/**
 * A parking lot and the features it supports (flags are ParkingConfigFlag codes; flowMode is a ParkingRequestFlowType code; currentInfoType a ParkingCurrentInfoType code).
 */
public class ParkingLotDTO {
    private Long id;
    /**
     * ownerType and ownerId match the fields of the same names and types in
     * ListParkingLotsCommand.
     */
    private String ownerType;
    private Long ownerId;
    private String name;
    /**
     * flowMode is an Integer where the other codes are Bytes; ParkingRequestFlowType.fromCode
     * compares with equals, so 3 gives SEMI_AUTOMATIC, 1 gives FORBIDDEN, and 5 or null gives
     * null.
     */
    private Integer flowMode;
    /**
     * Each Byte flag is boxed, so null is a third state beside 0 and 1; comparing a flag with a
     * ParkingConfigFlag code by unboxing needs a null check first.
     */
    private Byte tempfeeFlag;
    private Byte searchCarFlag;
    private Byte lockCarFlag;
    private Byte vipParkingFlag;
    /**
     * vipParkingUrl, like summary and noticeContact, is stored whatever its flag holds; nothing in
     * this class ties a text to its switch.
     */
    private String vipParkingUrl;
    private Byte monthRechargeFlag;
    private Byte noticeFlag;
    private String summary;
    private String noticeContact;
    /**
     * currentInfoType codes 0, 1 and 2 map to NONE, CAR_NUM and FREE_PLACE;
     * ParkingCurrentInfoType.fromCode takes the boxed Byte, so passing this field in directly
     * returns null when it is unset.
     */
    private Byte currentInfoType;
    private Byte invoiceFlag;
    private Byte businessLicenseFlag;
    /**
     * Each discount is a BigDecimal paired with its own flag; BigDecimal.equals counts scale, so
     * 0.9 and 0.90 are not equal, while compareTo treats them as the same amount.
     */
    private BigDecimal monthlyDiscount;
    private Byte monthlyDiscountFlag;
    private BigDecimal tempFeeDiscount;
    private Byte tempFeeDiscountFlag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getFlowMode() {
        return flowMode;
    }

    public void setFlowMode(Integer flowMode) {
        this.flowMode = flowMode;
    }

    public Byte getTempfeeFlag() {
        return tempfeeFlag;
    }

    public void setTempfeeFlag(Byte tempfeeFlag) {
        this.tempfeeFlag = tempfeeFlag;
    }

    public Byte getSearchCarFlag() {
        return searchCarFlag;
    }

    public void setSearchCarFlag(Byte searchCarFlag) {
        this.searchCarFlag = searchCarFlag;
    }

    public Byte getLockCarFlag() {
        return lockCarFlag;
    }

    public void setLockCarFlag(Byte lockCarFlag) {
        this.lockCarFlag = lockCarFlag;
    }

    public Byte getVipParkingFlag() {
        return vipParkingFlag;
    }

    public void setVipParkingFlag(Byte vipParkingFlag) {
        this.vipParkingFlag = vipParkingFlag;
    }

    public String getVipParkingUrl() {
        return vipParkingUrl;
    }

    public void setVipParkingUrl(String vipParkingUrl) {
        this.vipParkingUrl = vipParkingUrl;
    }

    public Byte getMonthRechargeFlag() {
        return monthRechargeFlag;
    }

    public void setMonthRechargeFlag(Byte monthRechargeFlag) {
        this.monthRechargeFlag = monthRechargeFlag;
    }

    public Byte getNoticeFlag() {
        return noticeFlag;
    }

    public void setNoticeFlag(Byte noticeFlag) {
        this.noticeFlag = noticeFlag;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getNoticeContact() {
        return noticeContact;
    }

    public void setNoticeContact(String noticeContact) {
        this.noticeContact = noticeContact;
    }

    public Byte getCurrentInfoType() {
        return currentInfoType;
    }

    public void setCurrentInfoType(Byte currentInfoType) {
        this.currentInfoType = currentInfoType;
    }

    public Byte getInvoiceFlag() {
        return invoiceFlag;
    }

    public void setInvoiceFlag(Byte invoiceFlag) {
        this.invoiceFlag = invoiceFlag;
    }

    public Byte getBusinessLicenseFlag() {
        return businessLicenseFlag;
    }

    public void setBusinessLicenseFlag(Byte businessLicenseFlag) {
        this.businessLicenseFlag = businessLicenseFlag;
    }

    public BigDecimal getMonthlyDiscount() {
        return monthlyDiscount;
    }

    public void setMonthlyDiscount(BigDecimal monthlyDiscount) {
        this.monthlyDiscount = monthlyDiscount;
    }

    public Byte getMonthlyDiscountFlag() {
        return monthlyDiscountFlag;
    }

    public void setMonthlyDiscountFlag(Byte monthlyDiscountFlag) {
        this.monthlyDiscountFlag = monthlyDiscountFlag;
    }

    public BigDecimal getTempFeeDiscount() {
        return tempFeeDiscount;
    }

    public void setTempFeeDiscount(BigDecimal tempFeeDiscount) {
        this.tempFeeDiscount = tempFeeDiscount;
    }

    public Byte getTempFeeDiscountFlag() {
        return tempFeeDiscountFlag;
    }

    public void setTempFeeDiscountFlag(Byte tempFeeDiscountFlag) {
        this.tempFeeDiscountFlag = tempFeeDiscountFlag;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
