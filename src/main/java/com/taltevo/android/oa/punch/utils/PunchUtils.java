package com.taltevo.android.oa.punch.utils;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.punch.activity.PunchActivity;

/**
 * Entry points of attendance.
 */
public class PunchUtils {

    /** Opens the attendance screen with the Bundle as its extras. */
    public static void actionpunchClockTool(Context context, Bundle bundle) {
        BaseFragmentActivity.start(context, PunchActivity.class, bundle);
    }
}
