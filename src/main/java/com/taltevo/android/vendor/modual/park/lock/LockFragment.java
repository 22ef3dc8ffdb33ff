/*
 * Lists the user's verified vehicles for one parking lot. newInstance attaches the caller's
 * arguments, which must hold the lot as JSON under "json". onViewCreated parses the lot and
 * requests listParkingCarVerifications for up to VehicleManagerActivity.PAGE_SIZE entries. On
 * completion it fills the park_lines container through VehicleManagerActivity.showVehicles, the
 * same renderer the vehicle screens use.
 */
package com.taltevo.android.vendor.modual.park.lock;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.park.ScreenParkHandler;
import com.taltevo.android.vendor.modual.park.vehicle.VehicleManagerActivity;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ListParkingCarVerificationsRestResponse;
import com.taltevo.rest.parking.ParkingLotDTO;

/**
 * Lock and unlock: the user's verified vehicles of the lot.
 */
public class LockFragment extends BaseFragment {

    /**
     * The arguments are set before the fragment is added, so getArguments in onViewCreated can
     * find the lot JSON.
     */
    public static LockFragment newInstance(Bundle args) {
        LockFragment fragment = new LockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.park_lines, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final LinearLayout lines = (LinearLayout) view.findViewById(R.id.park_lines);
        ParkingLotDTO lot = GsonHelper.fromJson(getArguments().getString("json"), ParkingLotDTO.class);
        // The host activity must be a BaseFragmentActivity or this cast throws. No view is handed
        // to the handler. The callback captures lines and casts the reply to
        // ListParkingCarVerificationsRestResponse.
        new ScreenParkHandler((BaseFragmentActivity) getActivity(), null) {
            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                VehicleManagerActivity.showVehicles(lines, ((ListParkingCarVerificationsRestResponse) response).getResponse());
            }
        }.listParkingCarVerifications(lot.getId(), null, VehicleManagerActivity.PAGE_SIZE);
    }
}
