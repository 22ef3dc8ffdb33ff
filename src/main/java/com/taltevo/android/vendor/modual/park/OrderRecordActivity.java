/*
 * Shows the parking lot id, resource type id and reservation page address it is started with, one
 * line each, under the order-record title.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Order records of a lot with VIP reservation: shows the lot, resource type and reservation page
 * it is handed.
 */
public class OrderRecordActivity extends ParkPlainActivity {

    /**
     * A boxed Long lot id selects the Serializable overload of putExtra, so onCreate reads it back
     * with getSerializableExtra, and a null id shows as "null".
     */
    public static void actionActivity(Context context, Long parkingLotId, long resourceTypeId, String vipParkingUrl) {
        Intent intent = new Intent(context, OrderRecordActivity.class);
        intent.putExtra("parkingLotId", parkingLotId);
        intent.putExtra("resourceTypeId", resourceTypeId);
        intent.putExtra("vipParkingUrl", vipParkingUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("订单记录");
        addLine("停车场：" + getIntent().getSerializableExtra("parkingLotId"));
        // The resource type falls back to 0 when the extra is missing.
        addLine("资源类型：" + getIntent().getLongExtra("resourceTypeId", 0));
        addLine("车位预约：" + getIntent().getStringExtra("vipParkingUrl"));
    }
}
