/*
 * Builds the command object for each parking or organization endpoint and hands it to send. send
 * wraps it in a ParkRequest tagged with a fixed id per endpoint and routes its callbacks to the
 * three abstract hooks. The request is run through RequestHandler.call, which a subclass such as
 * ScreenParkHandler supplies. Each endpoint here uses a different id, so one handler can issue
 * several calls and tell the answers apart by request.getId().
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Context;

import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.vendor.modual.park.rest.ParkRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ListOrganizationAddressesCommand;
import com.taltevo.rest.organization.ListOrganizationAddressesRestResponse;
import com.taltevo.rest.organization.ListOrganizationContactCommand;
import com.taltevo.rest.organization.ListOrganizationContactsRestResponse;
import com.taltevo.rest.parking.GetCarLocationCommand;
import com.taltevo.rest.parking.GetCarLocationRestResponse;
import com.taltevo.rest.parking.GetFreeSpaceNumCommand;
import com.taltevo.rest.parking.GetFreeSpaceNumRestResponse;
import com.taltevo.rest.parking.GetParkingCarNumsCommand;
import com.taltevo.rest.parking.GetParkingCarNumsRestResponse;
import com.taltevo.rest.parking.GetParkingCardsCommand;
import com.taltevo.rest.parking.GetParkingCardsRestResponse;
import com.taltevo.rest.parking.GetParkingRequestCardConfigCommand;
import com.taltevo.rest.parking.GetParkingRequestCardConfigRestResponse;
import com.taltevo.rest.parking.GetParkingTempFeeCommand;
import com.taltevo.rest.parking.GetParkingTempFeeRestResponse;
import com.taltevo.rest.parking.ListParkingCarVerificationsCommand;
import com.taltevo.rest.parking.ListParkingCarVerificationsRestResponse;
import com.taltevo.rest.parking.ListParkingCardRequestTypesCommand;
import com.taltevo.rest.parking.ListParkingCardRequestTypesRestResponse;
import com.taltevo.rest.parking.ListParkingCardRequestsCommand;
import com.taltevo.rest.parking.ListParkingCardRequestsRestResponse;
import com.taltevo.rest.parking.ListParkingInvoiceTypesCommand;
import com.taltevo.rest.parking.ListParkingInvoiceTypesRestResponse;
import com.taltevo.rest.parking.ListParkingLotsCommand;
import com.taltevo.rest.parking.ListParkingLotsRestResponse;
import com.taltevo.rest.parking.RequestParkingCardCommand;
import com.taltevo.rest.parking.RequestParkingCardRestResponse;

import java.util.List;

/**
 * Sends the parking calls (and the organization calls the card application needs). Each call
 * carries its request id, and the answer comes back through onStateChanged, onComplete and
 * onError, where the caller switches on that id.
 */
public abstract class ParkHandler extends RequestHandler {

    /**
     * Given to every ParkRequest that is built; the handler keeps it for its whole life.
     */
    private final Context mContext;

    /**
     * The single callback shared by all requests, forwarding each event to the subclass hooks.
     */
    private final RestCallback mRestCallback = new RestCallback() {
        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            // Completion is always reported as handled (true), whatever onComplete does.
            onComplete(request, response);
            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
            // Unlike completion, the subclass decides the return value for errors.
            return onError(request, errorCode, errorDescription);
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            onStateChanged(request, state);
        }
    };

    public ParkHandler(Context context) {
        mContext = context;
    }

    /**
     * Called as a request changes state, for example to drive a busy indicator.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    /**
     * Receives the response object of the class given to send for that endpoint, so the subclass
     * casts it after checking the request id.
     */
    public abstract void onComplete(RestRequestBase request, RestResponseBase response);

    public abstract boolean onError(RestRequestBase request, int errorCode, String errorDescription);

    /**
     * The id is set before the callback and before the request runs, so every callback can already
     * read it.
     */
    private void send(int id, String api, Object command, Class<? extends RestResponseBase> responseClazz) {
        ParkRequest request = new ParkRequest(mContext, api, command, responseClazz);
        request.setId(id);
        request.setRestCallback(mRestCallback);
        // Runs whatever request.call() yields through this handler's call, so where and how it
        // executes is up to the subclass.
        call(request.call());
    }

    /** The parking lots of the current community. */
    public void listParkingLots() {
        ListParkingLotsCommand cmd = new ListParkingLotsCommand();
        // Lots are looked up by owner type "community" and the current community id, not by
        // organization.
        cmd.setOwnerType("community");
        cmd.setOwnerId(EntityHelper.getCurrentCommunityId());
        send(999, "/parking/listParkingLots", cmd, ListParkingLotsRestResponse.class);
    }

    /**
     * Sends the lot id only, with id 1009.
     */
    public void getParkingCarNums(Long parkingLotId) {
        GetParkingCarNumsCommand cmd = new GetParkingCarNumsCommand();
        cmd.setParkingLotId(parkingLotId);
        send(1009, "/parking/getParkingCarNums", cmd, GetParkingCarNumsRestResponse.class);
    }

    /**
     * Free-space count of the lot, with id 1010.
     */
    public void getFreeSpaceNum(Long parkingLotId) {
        GetFreeSpaceNumCommand cmd = new GetFreeSpaceNumCommand();
        cmd.setParkingLotId(parkingLotId);
        send(1010, "/parking/getFreeSpaceNum", cmd, GetFreeSpaceNumRestResponse.class);
    }

    /**
     * Card types the lot accepts applications for, with id 1013; ParkFragment expects this kind of
     * list as its "typeJson" argument.
     */
    public void listParkingCardRequestTypes(Long parkingLotId) {
        ListParkingCardRequestTypesCommand cmd = new ListParkingCardRequestTypesCommand();
        cmd.setParkingLotId(parkingLotId);
        send(1013, "/parking/listParkingCardRequestTypes", cmd, ListParkingCardRequestTypesRestResponse.class);
    }

    /** The lot's card application settings; with a card type id, only that type's. */
    public void getParkingRequestCardConfig(Long parkingLotId, String cardTypeId) {
        GetParkingRequestCardConfigCommand cmd = new GetParkingRequestCardConfigCommand();
        cmd.setParkingLotId(parkingLotId);
        cmd.setCardTypeId(cardTypeId);
        send(2001, "/parking/getParkingRequestCardConfig", cmd, GetParkingRequestCardConfigRestResponse.class);
    }

    /** The signed-in user's verified vehicles of the lot, a page of pageSize after pageAnchor (null: from the start). */
    public void listParkingCarVerifications(Long parkingLotId, Long pageAnchor, int pageSize) {
        ListParkingCarVerificationsCommand cmd = new ListParkingCarVerificationsCommand();
        cmd.setParkingLotId(parkingLotId);
        // Both paging values go through unchanged; a null anchor asks for the first page.
        cmd.setPageAnchor(pageAnchor);
        cmd.setPageSize(pageSize);
        send(2010, "/parking/listParkingCarVerifications", cmd, ListParkingCarVerificationsRestResponse.class);
    }

    /**
     * Looks up the car by lot and plate, with id 1011.
     */
    public void getCarLocation(Long parkingLotId, String plateNumber) {
        GetCarLocationCommand cmd = new GetCarLocationCommand();
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        send(1011, "/parking/getCarLocation", cmd, GetCarLocationRestResponse.class);
    }

    /**
     * Temporary parking fee of the plate in the lot, with id 1006.
     */
    public void getParkingTempFee(Long parkingLotId, String plateNumber) {
        GetParkingTempFeeCommand cmd = new GetParkingTempFeeCommand();
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        send(1006, "/parking/getParkingTempFee", cmd, GetParkingTempFeeRestResponse.class);
    }

    /** The current organization's addresses. */
    public void listOrganizationAddresses() {
        ListOrganizationAddressesCommand cmd = new ListOrganizationAddressesCommand();
        // Organization calls use the entity context id, unlike listParkingLots, which uses the
        // community id.
        cmd.setOrganizationId(EntityHelper.getEntityContextId());
        send(1012, "/org/listOrganizationAddresses", cmd, ListOrganizationAddressesRestResponse.class);
    }

    /**
     * Invoice types the lot offers, with id 1014.
     */
    public void listParkingInvoiceTypes(Long parkingLotId) {
        ListParkingInvoiceTypesCommand cmd = new ListParkingInvoiceTypesCommand();
        cmd.setParkingLotId(parkingLotId);
        send(1014, "/parking/listParkingInvoiceTypes", cmd, ListParkingInvoiceTypesRestResponse.class);
    }

    /** Applies for a monthly card; the answer carries the application's ranking. */
    public void requestParkingCard(Long parkingLotId, String plateNumber, String plateOwnerName, long carSeriesId,
                                   String carSeriesName, String carBrand, String carColor, String cardTypeId,
                                   Long addressId, Long invoiceType, List<String> attachments, String remark) {
        RequestParkingCardCommand cmd = new RequestParkingCardCommand();
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        cmd.setPlateOwnerName(plateOwnerName);
        cmd.setCarSeriesId(carSeriesId);
        cmd.setCarSeriesName(carSeriesName);
        cmd.setCarBrand(carBrand);
        cmd.setCarColor(carColor);
        cmd.setCardTypeId(cardTypeId);
        cmd.setAddressId(addressId);
        cmd.setInvoiceType(invoiceType);
        cmd.setAttachments(attachments);
        cmd.setRemark(remark);
        // Every argument is copied into the command as given; nothing is checked or defaulted
        // here, so the caller must validate the plate and other fields first.
        send(2000, "/parking/requestParkingCard", cmd, RequestParkingCardRestResponse.class);
    }

    /** The signed-in user's card applications of the lot (of the plate when given), after pageAnchor (null: from the start). */
    public void listParkingCardRequests(Long parkingLotId, String plateNumber, Long pageAnchor) {
        ListParkingCardRequestsCommand cmd = new ListParkingCardRequestsCommand();
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        cmd.setPageAnchor(pageAnchor);
        send(2002, "/parking/listParkingCardRequests", cmd, ListParkingCardRequestsRestResponse.class);
    }

    /** The signed-in user's contact card in the current organization. */
    public void listOrganizationContact() {
        ListOrganizationContactCommand cmd = new ListOrganizationContactCommand();
        cmd.setOrganizationId(EntityHelper.getEntityContextId());
        // The organization id comes from the entity context at call time, so it follows whichever
        // entity is current when the call is made.
        send(2003, "/org/listOrganizationContacts", cmd, ListOrganizationContactsRestResponse.class);
    }

    /** The monthly cards of the plate in the lot. */
    public void getParkingCards(Long parkingLotId, String plateNumber) {
        GetParkingCardsCommand cmd = new GetParkingCardsCommand();
        cmd.setParkingLotId(parkingLotId);
        cmd.setPlateNumber(plateNumber);
        // Uses id 9999, kept apart from the other endpoint ids.
        send(9999, "/parking/getParkingCards", cmd, GetParkingCardsRestResponse.class);
    }
}
