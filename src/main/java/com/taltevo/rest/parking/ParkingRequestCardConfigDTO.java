/*
 * Holds one lot's settings for card applications: three switch-and-content pairs (a card type tip,
 * a request tip and an agreement URL) and the list of card types on offer. It is the payload of
 * GetParkingRequestCardConfigRestResponse; toString prints it as Gson JSON with the nested
 * requestTypes expanded and null fields left out.
 */
package com.taltevo.rest.parking;

import com.google.gson.Gson;

import java.util.List;

/**
 * A lot's card application settings (flags are ParkingConfigFlag codes).
 */
public class ParkingRequestCardConfigDTO {
    private Long parkingLotId;
    /**
     * Each Byte flag is boxed and may be null, and the text beside it is stored whatever the flag
     * holds, so whether to show a text is decided by comparing its flag with
     * ParkingConfigFlag.SUPPORT.getCode(), which is 1.
     */
    private Byte cardTypeTipFlag;
    private String cardTypeTip;
    private Byte cardRequestTipFlag;
    private String cardRequestTip;
    private Byte cardAgreementFlag;
    private String cardAgreementUrl;
    /**
     * requestTypes has the element type of ListParkingCardRequestTypesRestResponse, and each entry
     * repeats parkingLotId on its own.
     */
    private List<ParkingCardRequestTypeDTO> requestTypes;

    public Long getParkingLotId() {
        return parkingLotId;
    }

    public void setParkingLotId(Long parkingLotId) {
        this.parkingLotId = parkingLotId;
    }

    public Byte getCardTypeTipFlag() {
        return cardTypeTipFlag;
    }

    public void setCardTypeTipFlag(Byte cardTypeTipFlag) {
        this.cardTypeTipFlag = cardTypeTipFlag;
    }

    public String getCardTypeTip() {
        return cardTypeTip;
    }

    public void setCardTypeTip(String cardTypeTip) {
        this.cardTypeTip = cardTypeTip;
    }

    public Byte getCardRequestTipFlag() {
        return cardRequestTipFlag;
    }

    public void setCardRequestTipFlag(Byte cardRequestTipFlag) {
        this.cardRequestTipFlag = cardRequestTipFlag;
    }

    public String getCardRequestTip() {
        return cardRequestTip;
    }

    public void setCardRequestTip(String cardRequestTip) {
        this.cardRequestTip = cardRequestTip;
    }

    public Byte getCardAgreementFlag() {
        return cardAgreementFlag;
    }

    public void setCardAgreementFlag(Byte cardAgreementFlag) {
        this.cardAgreementFlag = cardAgreementFlag;
    }

    public String getCardAgreementUrl() {
        return cardAgreementUrl;
    }

    public void setCardAgreementUrl(String cardAgreementUrl) {
        this.cardAgreementUrl = cardAgreementUrl;
    }

    public List<ParkingCardRequestTypeDTO> getRequestTypes() {
        return requestTypes;
    }

    public void setRequestTypes(List<ParkingCardRequestTypeDTO> requestTypes) {
        this.requestTypes = requestTypes;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
