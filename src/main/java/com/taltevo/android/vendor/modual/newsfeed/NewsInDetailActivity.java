package com.taltevo.android.vendor.modual.newsfeed;

import com.taltevo.android.router.PlainActivity;

/**
 * Route community-news/d: the plainest form, titled from displayName.
 */
public class NewsInDetailActivity extends PlainActivity {
}
