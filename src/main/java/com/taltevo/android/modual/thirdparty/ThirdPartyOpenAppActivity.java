package com.taltevo.android.modual.thirdparty;

import com.taltevo.android.router.PlainActivity;

/**
 * Route third-party/openApp: the plainest form, titled from displayName.
 */
public class ThirdPartyOpenAppActivity extends PlainActivity {
}
