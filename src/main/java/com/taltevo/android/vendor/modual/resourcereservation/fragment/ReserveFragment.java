package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainFragment;

/**
 * Route resource-reservation/booking-v2: the plainest form, titled from displayName.
 */
public class ReserveFragment extends PlainFragment {
    /**
     * actionActivity opens this fragment by passing the caller's Bundle and this class to the
     * inherited launch.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        launch(context, ReserveFragment.class, bundle);
    }
}
