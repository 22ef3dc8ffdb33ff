/*
 * Gives the activity attachment route a static entry point that passes the caller's bundle to
 * PlainActivity's start, naming this class as the screen.
 */
package com.taltevo.android.modual.activity.activity;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainActivity;

/**
 * Route activity/attachment: the plainest form, titled from displayName.
 */
public class ActivityAttachmentsActivity extends PlainActivity {
    public static void actionActivity(Context context, Bundle bundle) {
        start(context, ActivityAttachmentsActivity.class, bundle);
    }
}
