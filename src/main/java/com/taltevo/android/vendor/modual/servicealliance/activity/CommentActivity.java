package com.taltevo.android.vendor.modual.servicealliance.activity;

import com.taltevo.android.router.PlainActivity;

/**
 * Route service-alliance/comment: the plainest form, titled from displayName.
 */
public class CommentActivity extends PlainActivity {
}
