/*
 * Shows a monthly card's details before a recharge. actionActivity carries the card as JSON plus
 * the lot's monthly discount and two flags. onCreate prints the plate, card number, card type and
 * validity period. It then adds the discount line and the invoice line, each only when isSupport
 * finds its flag equal to ParkingConfigFlag.SUPPORT.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.vendor.modual.park.ParkPlainActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingCardDTO;
import com.taltevo.rest.parking.ParkingConfigFlag;

import java.math.BigDecimal;

/**
 * A monthly card to recharge, with the lot's monthly discount and invoice setting. Payment is not
 * in this code.
 */
public class CardRechargeActivity extends ParkPlainActivity {

    public static void actionActivity(Context context, String parkingCard, BigDecimal monthlyDiscount, Byte monthlyDiscountFlag, Byte invoiceFlag) {
        Intent intent = new Intent(context, CardRechargeActivity.class);
        intent.putExtra("json", parkingCard);
        intent.putExtra("monthlyDiscount", monthlyDiscount);
        intent.putExtra("monthlyDiscountFlag", monthlyDiscountFlag);
        intent.putExtra("invoiceFlag", invoiceFlag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("月卡充值");
        ParkingCardDTO card = GsonHelper.fromJson(getIntent().getStringExtra("json"), ParkingCardDTO.class);
        addLine("车牌号：" + card.getPlateNumber());
        addLine("卡号：" + card.getCardNumber());
        addLine("月卡类型：" + card.getCardTypeName());
        addLine("有效期：" + formatTime(card.getStartTime()) + " 至 " + formatTime(card.getEndTime()));
        BigDecimal discount = (BigDecimal) getIntent().getSerializableExtra("monthlyDiscount");
        // Both the discount value and its flag are needed. Stripping trailing zeros turns a
        // discount of 8.50 into "8.5折" and 9.00 into "9折".
        if (discount != null && isSupport("monthlyDiscountFlag")) {
            addLine("充值折扣：" + discount.stripTrailingZeros().toPlainString() + "折");
        }
        if (isSupport("invoiceFlag")) {
            addLine("可开具发票");
        }
    }

    private boolean isSupport(String flagKey) {
        // A missing flag extra comes back as null, and isSupport treats that as unsupported.
        Byte flag = (Byte) getIntent().getSerializableExtra(flagKey);
        return flag != null && flag == ParkingConfigFlag.SUPPORT.getCode();
    }
}
