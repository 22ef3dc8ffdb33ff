package com.taltevo.android.vendor.modual.hackerspace;

import com.taltevo.android.router.PlainActivity;

/**
 * Route park-service/maker-zone: the plainest form, titled from displayName.
 */
public class HackerSpaceActivity extends PlainActivity {
}
