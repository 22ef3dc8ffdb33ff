/*
 * Converts dp to pixels with the system density, rounding to the nearest pixel (3dp at density 1.5
 * gives 5), and tests the app's debuggable flag.
 */
package com.taltevo.android.tools;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;

import com.taltevo.android.app.TaltevoApp;

public class StaticUtils {

    public static int dpToPixel(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isDebuggable() {
        return (TaltevoApp.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
