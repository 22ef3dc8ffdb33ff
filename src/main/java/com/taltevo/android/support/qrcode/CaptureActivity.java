package com.taltevo.android.support.qrcode;

import com.taltevo.android.router.PlainActivity;

/**
 * Route native/scan: the plainest form, titled from displayName.
 */
public class CaptureActivity extends PlainActivity {
}
