package com.taltevo.android.vendor.modual.vehiclerelease;

import com.taltevo.android.router.PlainActivity;

/**
 * Route vehiclerelease/create: the plainest form, titled from displayName.
 */
public class VehicleReleaseActivity extends PlainActivity {
}
