package com.taltevo.android.modual.hotlines;

import com.taltevo.android.router.PlainActivity;

/**
 * Route park-service/hot-line: the plainest form, titled from displayName.
 */
public class HotlinesActivity extends PlainActivity {
}
