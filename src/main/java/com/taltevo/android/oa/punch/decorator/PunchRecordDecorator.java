/*
 * Colours one calendar day by its punch status and adds a dot beneath it in the material calendar
 * view. Status, rule type, rule name and time-rule id each come from the day-status response first
 * and fall back to the month's day entry field by field, so a response missing one field still
 * uses the month's value for that field. The setters only store the day and both sources; the
 * calendar reads them when it decorates.
 */
package com.taltevo.android.oa.punch.decorator;

import android.content.Context;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.MonthDayStatusDTO;
import com.taltevo.rest.techpark.punch.PunchRuleType;
import com.taltevo.rest.techpark.punch.PunchStatus;

/**
 * One day of the viewed month, coloured by its status: the day status when there is one, else
 * the month's status of that day. It also gives the day's rule type, name and time-rule id.
 * The activity re-points it at another month with setCalendarDay.
 */
public class PunchRecordDecorator implements DayViewDecorator {
    /**
     * An exact date compared with equals, so year, month and day must all match.
     */
    private CalendarDay mCalendarDay;
    private int mWidth;
    private MonthDayStatusDTO mMonthDayStatusDTO;
    /**
     * For each getter, takes precedence over the month entry whenever it has that field set.
     */
    private GetPunchDayStatusResponse mGetPunchDayStatusResponse;

    public PunchRecordDecorator(Context context, CalendarDay calendarDay) {
        mCalendarDay = calendarDay;
    }

    /** The tile width in px. */
    public void setWidth(int width) {
        mWidth = width;
    }

    public void setCalendarDay(CalendarDay calendarDay) {
        mCalendarDay = calendarDay;
    }

    public void setMonthDayStatusDTO(MonthDayStatusDTO monthDayStatusDTO) {
        mMonthDayStatusDTO = monthDayStatusDTO;
    }

    public void setGetPunchDayStatusResponse(GetPunchDayStatusResponse getPunchDayStatusResponse) {
        mGetPunchDayStatusResponse = getPunchDayStatusResponse;
    }

    public PunchRuleType getPunchRuleType() {
        if (mGetPunchDayStatusResponse != null && mGetPunchDayStatusResponse.getRuleType() != null) {
            // fromCode may still return null for an unknown code, and in that case the month entry
            // is not consulted.
            return PunchRuleType.fromCode(mGetPunchDayStatusResponse.getRuleType());
        }
        return mMonthDayStatusDTO == null ? null : PunchRuleType.fromCode(mMonthDayStatusDTO.getRuleType());
    }

    public String getPunchRuleName() {
        if (mGetPunchDayStatusResponse != null && mGetPunchDayStatusResponse.getRuleName() != null) {
            return mGetPunchDayStatusResponse.getRuleName();
        }
        return mMonthDayStatusDTO == null ? null : mMonthDayStatusDTO.getRuleName();
    }

    public Long getTimeRuleId() {
        if (mGetPunchDayStatusResponse != null && mGetPunchDayStatusResponse.getTimeRuleId() != null) {
            return mGetPunchDayStatusResponse.getTimeRuleId();
        }
        return mMonthDayStatusDTO == null ? null : mMonthDayStatusDTO.getTimeRuleId();
    }

    /** The day's status: the day status's when it has one, else the month's. */
    public PunchStatus getPunchStatus() {
        if (mGetPunchDayStatusResponse != null && mGetPunchDayStatusResponse.getStatus() != null) {
            return PunchStatus.fromCode(mGetPunchDayStatusResponse.getStatus());
        }
        return mMonthDayStatusDTO == null ? null : PunchStatus.fromCode(mMonthDayStatusDTO.getStatus());
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // With no status from either source, nothing is decorated, even on the matching day.
        return getPunchStatus() != null && day.equals(mCalendarDay);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // NORMAL uses the first colour; any other status uses the second.
        int color = getPunchStatus() == PunchStatus.NORMAL ? Color.parseColor("#43A047") : Color.parseColor("#E53935");
        view.addSpan(new ForegroundColorSpan(color));
        // The dot radius scales with the tile width: a 96 px tile gives a 4 px radius, and an
        // unset width gives 0.
        view.addSpan(new DotSpan(mWidth / 24f, color));
    }
}
