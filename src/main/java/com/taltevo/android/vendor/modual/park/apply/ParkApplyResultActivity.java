/*
 * Confirmation screen after a card application is submitted: it shows a fixed confirmation line
 * and the queue ranking string that actionActivity passes in.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.vendor.modual.park.ParkPlainActivity;

/**
 * The application went in: how many cars wait before it.
 */
public class ParkApplyResultActivity extends ParkPlainActivity {

    public static void actionActivity(Context context, String ranking) {
        context.startActivity(new Intent(context, ParkApplyResultActivity.class).putExtra("ranking", ranking));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("申请结果");
        addLine("月卡申请已提交");
        // The ranking string is shown exactly as passed, and a missing extra prints "null".
        addLine("您前面还有" + getIntent().getStringExtra("ranking") + "辆车在排队");
    }
}
