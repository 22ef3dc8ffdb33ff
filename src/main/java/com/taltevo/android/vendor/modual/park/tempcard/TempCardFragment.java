/*
 * Looks up the temporary parking fee for a plate in the chosen lot before a recharge. The submit
 * button calls tempRecharge, which stores the assembled plate in local preferences and asks a
 * ParkHandler for the fee. The handler is built in onActivityCreated. It marks the submit button
 * busy while request 1006 runs, sets it ready again when the request ends or fails, and forwards
 * results to onRequestComplete. When the fee comes back with a price, TempCardRechargeActivity
 * opens with the lot id, the returned plate and the lot's discount settings. Otherwise a hint
 * dialog appears.
 */
package com.taltevo.android.vendor.modual.park.tempcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.vendor.modual.park.ParkFragment;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.vehicle.ChooseVehicleActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.GetParkingTempFeeRestResponse;
import com.taltevo.rest.parking.ParkingTempFeeDTO;

public class TempCardFragment extends ParkFragment {
    /**
     * Assigned in onActivityCreated; tempRecharge depends on it already being set when the submit
     * button is tapped.
     */
    private ParkHandler mHandler;

    /**
     * Shared by the submit button and the redirect icon, with the action chosen by view id.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_submit:
                    tempRecharge();
                    break;
                case R.id.iv_redirect:
                    // Without a lot id the redirect tap is ignored.
                    if (mParkingLotDTO.getId() != null) {
                        ChooseVehicleActivity.actionActivity(getContext(), mParkingLotDTO.getId(), isLockable);
                    }
                    break;
            }
        }
    };

    /**
     * The arguments go through setArguments so they survive fragment re-creation.
     */
    public static TempCardFragment newInstance(Bundle args) {
        TempCardFragment fragment = new TempCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The redirect icon is visible only when isAllowRedirect is set; otherwise it is GONE and
        // takes no space.
        mIvRedirect.setVisibility(isAllowRedirect ? View.VISIBLE : View.GONE);
        mSubmit.setOnClickListener(mMildClickListener);
        mIvRedirect.setOnClickListener(mMildClickListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An anonymous ParkHandler tied to the hosting activity; its callbacks reach this
        // fragment's button and request helpers.
        mHandler = new ParkHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
                // The button goes busy while request 1006 runs and back to ready on DONE, QUIT
                // or error, so it never stays busy.
                switch (restState) {
                    case RUNNING:
                        switch (request.getId()) {
                            case 1006:
                                mSubmit.updateState(SubmitTextView.STATE_BUSY);
                                break;
                            default:
                                break;
                        }
                        break;
                    case DONE:
                        switch (request.getId()) {
                            case 1006:
                                mSubmit.updateState(SubmitTextView.STATE_READY);
                                break;
                            default:
                                break;
                        }
                        break;
                    case QUIT:
                        switch (request.getId()) {
                            case 1006:
                                mSubmit.updateState(SubmitTextView.STATE_READY);
                                break;
                            default:
                                break;
                        }
                    default:
                        break;
                }
            }

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                // Cancels are passed on to the fragment's executeCancel.
                executeCancel(request);
            }

            // The progress hooks stay empty; the submit button's busy state gives the only
            // feedback while the fee request runs.
            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int error, String message) {
                // Returns true for 1006 after resetting the button; other ids return false, so the
                // error is reported as not handled here.
                boolean hasHandle = true;
                switch (request.getId()) {
                    case 1006:
                        mSubmit.updateState(SubmitTextView.STATE_READY);
                        break;
                    default:
                        hasHandle = false;
                        break;
                }
                return hasHandle;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }
        };
    }

    private void tempRecharge() {
        if (checkParkingLotChoose() && checkPlateNumberValid()) {
            // Plate = trimmed prefix + trimmed area code + untrimmed mCarNo, e.g. "A" + "B" +
            // "12345" = "AB12345".
            String plateNumber = mTvCarAreaPrefix.getText().toString().trim() + mTvCarAreaCode.getText().toString().trim() + mCarNo;
            // Stored under the same key the car search uses, and before the request runs.
            LocalPreferences.saveString(getContext(), "pref_key_plate_number", plateNumber);
            mHandler.getParkingTempFee(mParkingLotDTO.getId(), plateNumber);
        }
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast relies on the response coming from the fee request issued in tempRecharge.
        GetParkingTempFeeRestResponse tempFeeResponse = (GetParkingTempFeeRestResponse) response;
        ParkingTempFeeDTO tempFeeDTO = tempFeeResponse.getResponse();
        // A missing DTO or a null price means no parking record. A zero price still counts as
        // found, because only null is checked.
        if (tempFeeDTO != null && tempFeeDTO.getPrice() != null) {
            // The plate passed on is the one in the response, not the locally assembled string.
            // The discount value and its flag come from the selected lot.
            TempCardRechargeActivity.actionActivity(getContext(), mParkingLotDTO.getId(), tempFeeDTO.getPlateNumber(), mParkingLotDTO.getTempFeeDiscount(), mParkingLotDTO.getTempFeeDiscountFlag());
        } else {
            // Unlike the car search, this dialog is built again on every miss instead of being
            // cached.
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage("查询无此车辆停车记录，请确认车牌号是否有误。")
                    .setPositiveButton("好的", null)
                    .create()
                    .show();
        }
    }

}
