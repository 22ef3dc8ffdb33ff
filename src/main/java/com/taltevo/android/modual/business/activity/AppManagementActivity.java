package com.taltevo.android.modual.business.activity;

import com.taltevo.android.router.PlainActivity;

/**
 * Route launcher/app-store: the plainest form, titled from displayName.
 */
public class AppManagementActivity extends PlainActivity {
}
