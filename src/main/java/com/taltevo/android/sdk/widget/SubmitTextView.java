package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A submit button: ready (state 1) takes taps; busy (state 2, a request running) is disabled, which
 * its background shows, until it is ready again.
 */
public class SubmitTextView extends TextView {
    public static final int STATE_READY = 1;
    public static final int STATE_BUSY = 2;

    public SubmitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateState(int state) {
        setEnabled(state != STATE_BUSY);
    }
}
