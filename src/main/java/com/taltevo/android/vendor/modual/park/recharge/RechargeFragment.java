/*
 * Monthly card recharge, built on ParkFragment, which supplies the submit button, the redirect
 * icon, the chosen lot and the plate input. A submit tap checks that a lot is chosen and the plate
 * is valid, then asks the server for that plate's cards in the lot. The reply goes to
 * onCardsLoaded. That method opens CardRechargeActivity with the first card and the lot's discount
 * and invoice settings, or shows a not-found dialog. The redirect icon opens the vehicle list for
 * the lot.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.park.ParkFragment;
import com.taltevo.android.vendor.modual.park.ScreenParkHandler;
import com.taltevo.android.vendor.modual.park.vehicle.ChooseVehicleActivity;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.GetParkingCardsRestResponse;
import com.taltevo.rest.parking.ParkingCardDTO;

import java.util.List;

/**
 * Monthly card recharge: finds the plate's card in the lot and opens its recharge screen.
 */
public class RechargeFragment extends ParkFragment {
    /**
     * Built in onViewCreated with mSubmit attached, so it exists before any click on the views set
     * up there.
     */
    private ScreenParkHandler mHandler;

    public static RechargeFragment newInstance(Bundle args) {
        RechargeFragment fragment = new RechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSubmit.setText("查询月卡");
        // isAllowRedirect comes from ParkFragment. When it is false the icon is gone and its click
        // branch is never reached.
        mIvRedirect.setVisibility(isAllowRedirect ? View.VISIBLE : View.GONE);
        mSubmit.setOnClickListener(mMildClickListener);
        mIvRedirect.setOnClickListener(mMildClickListener);
        mHandler = new ScreenParkHandler((BaseFragmentActivity) getActivity(), mSubmit) {
            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onCardsLoaded(((GetParkingCardsRestResponse) response).getResponse());
            }
        };
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // One listener serves both the submit button and the redirect icon, told apart by view
            // id.
            switch (v.getId()) {
                case R.id.tv_submit:
                    // Because of short-circuit evaluation, the plate is validated only after the
                    // lot check passes.
                    if (checkParkingLotChoose() && checkPlateNumberValid()) {
                        mHandler.getParkingCards(mParkingLotDTO.getId(), getPlateNumber());
                    }
                    break;
                case R.id.iv_redirect:
                    // isLockable is passed on as an extra to the vehicle list screen together with
                    // the lot id.
                    ChooseVehicleActivity.actionActivity(getContext(), mParkingLotDTO.getId(), isLockable);
                    break;
            }
        }
    };

    private void onCardsLoaded(List<ParkingCardDTO> cards) {
        // When the plate has several cards only the first is used. A null list and an empty list
        // both lead to the dialog.
        if (cards != null && !cards.isEmpty()) {
            // The card travels as JSON and CardRechargeActivity parses it again.
            CardRechargeActivity.actionActivity(getContext(), GsonHelper.toJson(cards.get(0)),
                    mParkingLotDTO.getMonthlyDiscount(), mParkingLotDTO.getMonthlyDiscountFlag(), mParkingLotDTO.getInvoiceFlag());
        } else {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage("未查询到该车辆的月卡，请确认车牌号是否有误")
                    .setPositiveButton(R.string.dialog_ok_button_text, null)
                    .create().show();
        }
    }
}
