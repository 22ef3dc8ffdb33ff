/*
 * Shows where a found car is. actionActivity passes a ParkingCarLocationDTO as JSON. onCreate
 * parses it and prints the plate, lot name, entry time through the inherited formatTime, and the
 * location text, one line each.
 */
package com.taltevo.android.vendor.modual.park.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.vendor.modual.park.ParkPlainActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingCarLocationDTO;

/**
 * Where the car is: the location it is handed.
 */
public class SearchCarActivity extends ParkPlainActivity {

    public static void actionActivity(Context context, String parkingCarLocation) {
        context.startActivity(new Intent(context, SearchCarActivity.class).putExtra("json", parkingCarLocation));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("寻车结果");
        // Parsed once at creation, and nothing here refreshes the lines afterwards.
        ParkingCarLocationDTO location = GsonHelper.fromJson(getIntent().getStringExtra("json"), ParkingCarLocationDTO.class);
        addLine("车牌号：" + location.getPlateNumber());
        addLine("停车场：" + location.getParkingLotName());
        addLine("入场时间：" + formatTime(location.getEntryTime()));
        addLine("车辆位置：" + location.getLocation());
    }
}
