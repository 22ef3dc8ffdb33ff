package com.taltevo.android.forum.activity;

import com.taltevo.android.router.PlainActivity;

/**
 * Route post/new: the plainest form, titled from displayName.
 */
public class PostEditorActivity extends PlainActivity {
}
