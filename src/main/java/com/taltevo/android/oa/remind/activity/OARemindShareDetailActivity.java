/*
 * Opens the share-detail screen: actionActivity starts this PlainActivity subclass through the
 * inherited start, passing the Bundle along as its extras.
 */
package com.taltevo.android.oa.remind.activity;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainActivity;

/**
 * Route remind/share-detail: the plainest form, titled from displayName.
 */
public class OARemindShareDetailActivity extends PlainActivity {
    public static void actionActivity(Context context, Bundle bundle) {
        start(context, OARemindShareDetailActivity.class, bundle);
    }
}
