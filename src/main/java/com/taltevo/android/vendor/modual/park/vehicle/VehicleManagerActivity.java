/*
 * Lists the user's verified vehicles for one lot. onCreate requests listParkingCarVerifications
 * for the parkingLotId extra, with null as the second argument and PAGE_SIZE as the count, and
 * hands the reply to showVehicles. showVehicles is static and writes into any LinearLayout, so
 * LockFragment and this screen share the same rendering.
 */
package com.taltevo.android.vendor.modual.park.vehicle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.taltevo.android.vendor.modual.park.ParkPlainActivity;
import com.taltevo.android.vendor.modual.park.ScreenParkHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ListParkingCarVerificationsResponse;
import com.taltevo.rest.parking.ListParkingCarVerificationsRestResponse;
import com.taltevo.rest.parking.ParkingCarVerificationDTO;

/**
 * The user's verified vehicles of a lot.
 */
public class VehicleManagerActivity extends ParkPlainActivity {
    /**
     * Count sent with each list request. Each caller here makes a single request, so at most one
     * page of that size is shown.
     */
    public static final int PAGE_SIZE = 50;

    public static void actionActivity(Context context, Long parkingLotId, boolean isLockable) {
        context.startActivity(new Intent(context, VehicleManagerActivity.class)
                .putExtra("parkingLotId", parkingLotId).putExtra("isLockable", isLockable));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("车辆管理");
        new ScreenParkHandler(this, null) {
            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // mLines is the inherited line container of the plain activity.
                showVehicles(mLines, ((ListParkingCarVerificationsRestResponse) response).getResponse());
            }
        }.listParkingCarVerifications((Long) getIntent().getSerializableExtra("parkingLotId"), null, PAGE_SIZE);
    }

    public static void showVehicles(LinearLayout lines, ListParkingCarVerificationsResponse response) {
        // A null response, a null list and an empty list all produce the same single placeholder
        // line.
        if (response == null || response.getRequests() == null || response.getRequests().isEmpty()) {
            addLine(lines, "暂无已认证车辆");
            return;
        }
        for (ParkingCarVerificationDTO vehicle : response.getRequests()) {
            // Each vehicle takes one line: plate, owner, brand, series and colour. Null fields
            // print as "null".
            addLine(lines, vehicle.getPlateNumber() + "  " + vehicle.getPlateOwnerName() + "  "
                    + vehicle.getCarBrand() + " " + vehicle.getCarSeriesName() + " " + vehicle.getCarColor());
        }
    }
}
