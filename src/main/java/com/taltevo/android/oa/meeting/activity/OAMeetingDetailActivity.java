/*
 * A toolbar-only screen whose static entry hands the Bundle on as Intent extras.
 */
package com.taltevo.android.oa.meeting.activity;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.router.PlainActivity;

/**
 * Route meeting-reservation/meeting-detail: the plainest form, titled from displayName.
 */
public class OAMeetingDetailActivity extends PlainActivity {
    /**
     * A null Bundle adds no extras, so the screen then has no displayName title.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        start(context, OAMeetingDetailActivity.class, bundle);
    }
}
