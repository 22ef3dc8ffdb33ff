/*
 * Turns the base parking tab into the monthly card application: its submit button validates the
 * lot and the plate, then starts the shared card-type choice and application.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.park.ParkFragment;

/**
 * Monthly card application: the plate and a card type, then the application form.
 */
public class ApplyCardFragment extends ParkFragment {

    /**
     * The args must carry the keys ParkFragment.onCreate reads ("json", the flags, "cardTypeTip",
     * "typeJson").
     */
    public static ApplyCardFragment newInstance(Bundle args) {
        ApplyCardFragment fragment = new ApplyCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSubmit.setText("申请月卡");
        mSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The checks run lot first, and the plate is checked only if the lot passes, so at
                // most one toast shows. After passing, applyCard always receives a full plate,
                // never null.
                if (checkParkingLotChoose() && checkPlateNumberValid()) {
                    applyCard(getPlateNumber());
                }
            }
        });
    }
}
