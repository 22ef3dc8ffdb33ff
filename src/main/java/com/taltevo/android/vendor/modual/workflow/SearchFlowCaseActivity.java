package com.taltevo.android.vendor.modual.workflow;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainActivity;

/**
 * Route workflow/search: the plainest form, titled from displayName.
 */
public class SearchFlowCaseActivity extends PlainActivity {
    public static void actionActivity(Context context, Bundle bundle) {
        start(context, SearchFlowCaseActivity.class, bundle);
    }
}
