package com.taltevo.android.sdk.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops a second tap that comes too soon after the last one.
 */
public abstract class MildClickListener implements View.OnClickListener {
    public static final long MIN_CLICK_INTERVAL = 500;

    private long mLastClickTime = -MIN_CLICK_INTERVAL;

    /** True when a tap at this moment comes long enough after the tap before it. */
    public static boolean isMild(long lastClickTime, long now) {
        return now - lastClickTime >= MIN_CLICK_INTERVAL;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (isMild(mLastClickTime, now)) {
            mLastClickTime = now;
            onMildClick(v);
        }
    }

    public abstract void onMildClick(View v);
}
