package com.taltevo.android.oa.punch.decorator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Greys the number of one day of the month (only the day of month counts), with a light circle
 * of the tile's width when the day is selected.
 */
public class PunchDefualtRecordDecorator implements DayViewDecorator {
    private final CalendarDay mCalendarDay;
    private int mWidth;

    public PunchDefualtRecordDecorator(Context context, CalendarDay calendarDay) {
        mCalendarDay = calendarDay;
    }

    /** The tile width in px. */
    public void setWidth(int width) {
        mWidth = width;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day.getDay() == mCalendarDay.getDay();
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(Color.parseColor("#9E9E9E")));
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#BBDEFB"));
        circle.setSize(mWidth, mWidth);
        // The calendar draws the selection drawable behind every tile it decorates: only the
        // selected (checked) one shows the circle.
        StateListDrawable selection = new StateListDrawable();
        selection.addState(new int[]{android.R.attr.state_checked}, circle);
        view.setSelectionDrawable(selection);
    }
}
