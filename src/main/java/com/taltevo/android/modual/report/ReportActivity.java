package com.taltevo.android.modual.report;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainActivity;

/**
 * Route report/detail: the plainest form, titled from displayName.
 */
public class ReportActivity extends PlainActivity {
    public static void actionActivity(Context context, Bundle bundle) {
        start(context, ReportActivity.class, bundle);
    }
}
