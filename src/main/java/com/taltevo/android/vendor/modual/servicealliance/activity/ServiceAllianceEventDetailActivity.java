package com.taltevo.android.vendor.modual.servicealliance.activity;

import com.taltevo.android.router.PlainActivity;

/**
 * Route yellow-page/eventDetail: the plainest form, titled from displayName.
 */
public class ServiceAllianceEventDetailActivity extends PlainActivity {
}
