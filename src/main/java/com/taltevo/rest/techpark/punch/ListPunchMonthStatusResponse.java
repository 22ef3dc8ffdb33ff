package com.taltevo.rest.techpark.punch;

import java.util.List;

/**
 * The user's per-day punch status of a month.
 */
public class ListPunchMonthStatusResponse {
    /** one per day of the month under a rule, up to today */
    private List<MonthDayStatusDTO> dayStatus;

    public List<MonthDayStatusDTO> getDayStatus() {
        return dayStatus;
    }

    public void setDayStatus(List<MonthDayStatusDTO> dayStatus) {
        this.dayStatus = dayStatus;
    }
}
