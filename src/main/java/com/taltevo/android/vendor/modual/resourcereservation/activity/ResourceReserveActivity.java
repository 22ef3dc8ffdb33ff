package com.taltevo.android.vendor.modual.resourcereservation.activity;

import com.taltevo.android.router.PlainActivity;

/**
 * Route resource-reservation/booking: the plainest form, titled from displayName.
 */
public class ResourceReserveActivity extends PlainActivity {
}
