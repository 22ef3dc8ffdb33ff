/*
 * A toolbar-only screen whose static entry passes the Bundle on as Intent extras.
 */
package com.taltevo.android.oa.enterprisenotice.activity;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainActivity;

/**
 * Route enterprise-bulletin/detail: the plainest form, titled from displayName.
 */
public class EnterpriseNoticeDetailActivity extends PlainActivity {
    /**
     * From a context that is not an Activity, the screen opens in a new task.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        start(context, EnterpriseNoticeDetailActivity.class, bundle);
    }
}
