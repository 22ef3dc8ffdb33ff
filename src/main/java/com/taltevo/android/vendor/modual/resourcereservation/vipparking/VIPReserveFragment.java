/*
 * Inflates park_lines and prints three argument values as plain text lines: the lot id, the
 * resource type id and the reservation URL. It makes no request and handles no clicks.
 */
package com.taltevo.android.vendor.modual.resourcereservation.vipparking;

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
 * VIP space reservation orders of a lot: shows the lot, resource type and reservation page it is
 * handed.
 */
public class VIPReserveFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.park_lines, container, false);
        LinearLayout lines = (LinearLayout) view.findViewById(R.id.park_lines);
        // getLong gives 0 for a missing key, and a missing vipParkingUrl prints "null". The
        // arguments must be set before the view is created.
        ParkPlainActivity.addLine(lines, "停车场：" + getArguments().getLong("parkingLotId"));
        ParkPlainActivity.addLine(lines, "资源类型：" + getArguments().getLong("resourceTypeId"));
        ParkPlainActivity.addLine(lines, "车位预约：" + getArguments().getString("vipParkingUrl"));
        return view;
    }
}
