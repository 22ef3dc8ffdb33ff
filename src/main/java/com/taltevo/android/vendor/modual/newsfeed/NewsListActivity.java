package com.taltevo.android.vendor.modual.newsfeed;

import com.taltevo.android.router.PlainActivity;

/**
 * Route park-service/news-feed: the plainest form, titled from displayName.
 */
public class NewsListActivity extends PlainActivity {
}
