package com.taltevo.android.vendor.modual.communitymap.activity;

import com.taltevo.android.router.PlainActivity;

/**
 * Route community-map/main: the plainest form, titled from displayName.
 */
public class CommunityMapActivity extends PlainActivity {
}
