package com.taltevo.android.vendor.main;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar text colour: dark on a light page, as the platform allows (Android 6 and later).
 */
public class StatusBarCompat {

    public static void setStatusTextColor(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
