package com.taltevo.android.plugin.wifi;

import com.taltevo.android.router.PlainActivity;

/**
 * Route park-service/wifi: the plainest form, titled from displayName.
 */
public class WifiConnectActivity extends PlainActivity {
}
