/*
 * Requests the user's card applications for the lot passed in and, when the answer arrives, adds
 * one line per application with its plate, time and queue state.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.vendor.modual.park.ParkPlainActivity;
import com.taltevo.android.vendor.modual.park.ScreenParkHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ListParkingCardRequestsRestResponse;
import com.taltevo.rest.parking.ParkingCardRequestDTO;

import java.util.List;

/**
 * The user's monthly card applications of a lot and where each stands.
 */
public class ApplyProgressActivity extends ParkPlainActivity {

    public static void actionActivity(Context context, Long parkingLotId) {
        context.startActivity(new Intent(context, ApplyProgressActivity.class).putExtra("parkingLotId", parkingLotId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("月卡申请记录");
        // The handler has no button, so state changes show nothing; the null plate and anchor ask
        // for every plate from the first page, and only that page is shown.
        new ScreenParkHandler(this, null) {
            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // The cast relies on this handler sending only the one request.
                showRequests(((ListParkingCardRequestsRestResponse) response).getResponse());
            }
        }.listParkingCardRequests((Long) getIntent().getSerializableExtra("parkingLotId"), null, null);
    }

    private void showRequests(List<ParkingCardRequestDTO> requests) {
        // A null or empty list gives a single placeholder line.
        if (requests == null || requests.isEmpty()) {
            addLine("暂无申请记录");
            return;
        }
        for (ParkingCardRequestDTO request : requests) {
            // A null ranking means the application is no longer queued; otherwise the number of
            // cars ahead is shown, for example ranking 3 reads as three cars in front.
            addLine(request.getPlateNumber() + "  " + formatTime(request.getCreateTime()) + "  "
                    + (request.getRanking() == null ? "已办理" : "排队中，前面还有" + request.getRanking() + "辆车"));
        }
    }
}
