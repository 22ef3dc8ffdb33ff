/*
 * Inflates the shared park_lines layout and adds one line naming the lot id found in its arguments
 * under parkingLotId.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.vendor.modual.park.ParkPlainActivity;

/**
 * Recharge and payment records of a lot: shows the lot it is handed.
 */
public class RechargeRecordFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.park_lines, container, false);
        // getSerializable accepts whatever type was stored, and a missing key prints "null". This
        // class has no newInstance, so whoever creates it must set the arguments.
        ParkPlainActivity.addLine((LinearLayout) view.findViewById(R.id.park_lines), "停车场：" + getArguments().getSerializable("parkingLotId"));
        return view;
    }
}
