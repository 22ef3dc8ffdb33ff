package com.taltevo.android.modual.activity.activity;

import com.taltevo.android.router.PlainActivity;

/**
 * Route activity/d: the plainest form, titled from displayName.
 */
public class ActivityDetailActivity extends PlainActivity {
}
