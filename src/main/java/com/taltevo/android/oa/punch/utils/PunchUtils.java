package com.taltevo.android.oa.punch.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.oa.punch.activity.PunchActivity;

/**
 * Entry points of attendance.
 */
public class PunchUtils {

    /** Opens the attendance screen with the Bundle as its extras. */
    public static void actionpunchClockTool(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PunchActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
