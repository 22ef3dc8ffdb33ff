package com.taltevo.android.oa.remind.activity;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainActivity;

/**
 * Route remind/create: the plainest form, titled from displayName.
 */
public class OARemindCreateActivity extends PlainActivity {
    public static void actionActivity(Context context, Bundle bundle) {
        start(context, OARemindCreateActivity.class, bundle);
    }
}
