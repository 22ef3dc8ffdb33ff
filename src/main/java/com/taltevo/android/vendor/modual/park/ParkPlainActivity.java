/*
 * Sets up the shared plain layout and toolbar, then exposes helpers that append text lines and
 * full-width buttons to one vertical container, plus a time formatter. Subclasses call
 * super.onCreate first and then add their content, and it appears in the order it is added.
 */
package com.taltevo.android.vendor.modual.park;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.tools.StaticUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Base of the plain parking screens: a toolbar with the screen's title over a column of lines.
 */
public abstract class ParkPlainActivity extends BaseFragmentActivity {
    /**
     * The container all lines and buttons go into; it is only set once onCreate has run.
     */
    protected LinearLayout mLines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initToolbar and findViewById, or both would find nothing.
        setContentView(R.layout.park_activity_plain);
        initToolbar(R.id.toolbar);
        mLines = (LinearLayout) findViewById(R.id.park_lines);
    }

    /**
     * Appends to this screen's container; subclasses may call it only after super.onCreate.
     */
    protected TextView addLine(CharSequence text) {
        return addLine(mLines, text);
    }

    protected SubmitTextView addButton(String text, View.OnClickListener listener) {
        return addButton(mLines, text, listener);
    }

    /**
     * Each call adds a new dark-grey TextView at the end of the given container and returns it, so
     * callers can attach click listeners, as the agreement and brand screens do.
     */
    public static TextView addLine(LinearLayout lines, CharSequence text) {
        TextView line = new TextView(lines.getContext());
        line.setText(text);
        line.setTextColor(Color.parseColor("#333333"));
        // Only vertical padding of 8dp is added, with none at the sides.
        line.setPadding(0, StaticUtils.dpToPixel(8), 0, StaticUtils.dpToPixel(8));
        lines.addView(line);
        return line;
    }

    /**
     * Adds a white-text button on the park submit background; the returned SubmitTextView can also
     * serve as a ScreenParkHandler's busy button.
     */
    public static SubmitTextView addButton(LinearLayout lines, String text, View.OnClickListener listener) {
        SubmitTextView button = new SubmitTextView(lines.getContext(), null);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.WHITE);
        button.setBackgroundResource(R.drawable.park_bg_submit);
        button.setOnClickListener(listener);
        // Full width, 44dp high, with 24dp of space above it that sets it apart from the lines.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StaticUtils.dpToPixel(44));
        params.topMargin = StaticUtils.dpToPixel(24);
        lines.addView(button, params);
        return button;
    }

    /**
     * Takes epoch milliseconds and gives year-month-day and 24-hour hour:minute in the device's
     * default time zone; null gives an empty string so callers can concatenate safely.
     */
    public static String formatTime(Long time) {
        return time == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

}
