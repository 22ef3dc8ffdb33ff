/*
 * Queries and shows a temporary parking fee. actionActivity carries the lot id, the plate, and the
 * lot's temporary-fee discount with its flag. onCreate requests getParkingTempFee for that lot and
 * plate, and showFee draws the reply. The discount is read from the intent only after a fee
 * exists, and it is shown only when the flag equals ParkingConfigFlag.SUPPORT.
 */
package com.taltevo.android.vendor.modual.park.tempcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.vendor.modual.park.ParkPlainActivity;
import com.taltevo.android.vendor.modual.park.ScreenParkHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.GetParkingTempFeeRestResponse;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingTempFeeDTO;

import java.math.BigDecimal;

/**
 * A plate's temporary parking fee, with the lot's discount when it has one. Payment is not in this
 * code.
 */
public class TempCardRechargeActivity extends ParkPlainActivity {

    public static void actionActivity(Context context, Long parkingLotId, String plateNumber, BigDecimal tempFeeDiscount, Byte tempFeeDiscountFlag) {
        Intent intent = new Intent(context, TempCardRechargeActivity.class);
        intent.putExtra("parkingLotId", parkingLotId);
        intent.putExtra("plateNumber", plateNumber);
        intent.putExtra("tempFeeDiscount", tempFeeDiscount);
        intent.putExtra("tempFeeDiscountFlag", tempFeeDiscountFlag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("临时车缴费");
        // No view is handed to the handler. The screen stays empty below the title until the reply
        // arrives.
        new ScreenParkHandler(this, null) {
            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                showFee(((GetParkingTempFeeRestResponse) response).getResponse());
            }
        }.getParkingTempFee((Long) getIntent().getSerializableExtra("parkingLotId"), getIntent().getStringExtra("plateNumber"));
    }

    private void showFee(ParkingTempFeeDTO fee) {
        // A null fee or a null price is treated as no parking record and returns here, so no
        // discount line appears either.
        if (fee == null || fee.getPrice() == null) {
            addLine("查询无此车辆停车记录");
            return;
        }
        addLine("车牌号：" + fee.getPlateNumber());
        addLine("入场时间：" + formatTime(fee.getEntryTime()));
        if (fee.getParkingTime() != null) {
            // The split treats parkingTime as minutes: an integer value of 135 prints 2小时15分钟.
            addLine("停车时长：" + fee.getParkingTime() / 60 + "小时" + fee.getParkingTime() % 60 + "分钟");
        }
        addLine("停车费：" + fee.getPrice() + "元");
        BigDecimal discount = (BigDecimal) getIntent().getSerializableExtra("tempFeeDiscount");
        Byte discountFlag = (Byte) getIntent().getSerializableExtra("tempFeeDiscountFlag");
        // discountFlag is checked for null before the comparison. A discount of 9.50 is shown as
        // 9.5折.
        if (discount != null && discountFlag != null && discountFlag == ParkingConfigFlag.SUPPORT.getCode()) {
            addLine("折扣：" + discount.stripTrailingZeros().toPlainString() + "折");
        }
    }
}
