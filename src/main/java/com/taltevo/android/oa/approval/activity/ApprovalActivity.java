package com.taltevo.android.oa.approval.activity;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainActivity;

/**
 * Route approval/create, form/create: the plainest form, titled from displayName.
 */
public class ApprovalActivity extends PlainActivity {
    public static void actionActivity(Context context, Bundle bundle) {
        start(context, ApprovalActivity.class, bundle);
    }
}
