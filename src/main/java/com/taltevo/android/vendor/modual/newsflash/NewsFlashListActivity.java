package com.taltevo.android.vendor.modual.newsflash;

import com.taltevo.android.router.PlainActivity;

/**
 * Route park-service/newsflash: the plainest form, titled from displayName.
 */
public class NewsFlashListActivity extends PlainActivity {
}
