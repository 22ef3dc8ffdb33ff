/*
 * Same vehicle list as VehicleManagerActivity under a different title. actionActivity fills the
 * parkingLotId extra that the parent's onCreate reads, plus isLockable.
 */
package com.taltevo.android.vendor.modual.park.vehicle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The user's verified vehicles of a lot, opened from a plate input.
 */
public class ChooseVehicleActivity extends VehicleManagerActivity {

    public static void actionActivity(Context context, Long parkingLotId, boolean isLockable) {
        context.startActivity(new Intent(context, ChooseVehicleActivity.class)
                .putExtra("parkingLotId", parkingLotId).putExtra("isLockable", isLockable));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the parent's onCreate, so this title replaces the parent's.
        setTitle("我的车辆");
    }
}
