package com.taltevo.android.vendor.modual.search;

import com.taltevo.android.router.PlainActivity;

/**
 * Route search/main: the plainest form, titled from displayName.
 */
public class SearchActivity extends PlainActivity {
}
