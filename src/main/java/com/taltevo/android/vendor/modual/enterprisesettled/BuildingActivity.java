package com.taltevo.android.vendor.modual.enterprisesettled;

import com.taltevo.android.router.PlainActivity;

/**
 * Route park-service/settle-building-list: the plainest form, titled from displayName.
 */
public class BuildingActivity extends PlainActivity {
}
