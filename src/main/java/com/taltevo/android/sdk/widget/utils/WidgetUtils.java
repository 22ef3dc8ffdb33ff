/*
 * Reads the screen height in pixels from the context's display metrics.
 */
package com.taltevo.android.sdk.widget.utils;

import android.content.Context;

public class WidgetUtils {

    public static int displayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
