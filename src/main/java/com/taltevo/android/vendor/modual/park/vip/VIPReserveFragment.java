/*
 * Parses the lot from its json argument. It offers a button that opens the lot's VIP parking URL
 * through Router, or a placeholder line when the lot has no such URL. newInstance attaches the
 * arguments before the fragment is added, and onViewCreated reads them.
 */
package com.taltevo.android.vendor.modual.park.vip;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.park.ParkPlainActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingLotDTO;

/**
 * VIP space reservation: opens the lot's reservation page.
 */
public class VIPReserveFragment extends BaseFragment {

    public static VIPReserveFragment newInstance(Bundle args) {
        VIPReserveFragment fragment = new VIPReserveFragment();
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
        LinearLayout lines = (LinearLayout) view.findViewById(R.id.park_lines);
        // The url is final so the click listener can capture it.
        final String url = GsonHelper.fromJson(getArguments().getString("json"), ParkingLotDTO.class).getVipParkingUrl();
        // When Utils.isNullString holds, only the placeholder line is added and there is no
        // button.
        if (Utils.isNullString(url)) {
            ParkPlainActivity.addLine(lines, "车位预约暂未开放");
            return;
        }
        ParkPlainActivity.addButton(lines, "预约车位", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL becomes the route path. The Route is built from the fragment's context
                // at the moment of the tap.
                Router.open(new Route.Builder(getContext()).path(url).build());
            }
        });
    }
}
