package com.taltevo.android.forum.activity;

import com.taltevo.android.router.PlainActivity;

/**
 * Route post/d: the plainest form, titled from displayName.
 */
public class PostDetailActivity extends PlainActivity {
}
