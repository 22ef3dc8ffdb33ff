package com.taltevo.android.vendor.modual.communityenterprise;

import com.taltevo.android.router.PlainActivity;

/**
 * Route park-service/enterprises: the plainest form, titled from displayName.
 */
public class CommunityEnterprisesActivity extends PlainActivity {
}
