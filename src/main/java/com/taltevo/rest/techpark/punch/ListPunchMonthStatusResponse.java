package com.taltevo.rest.techpark.punch;

import java.util.List;

/**
 * The user's per-day punch status of a month.
 */
public class ListPunchMonthStatusResponse {
    /** one per day of the month on which a rule is over the user */
    private List<MonthDayStatusDTO> dayStatus;

    public List<MonthDayStatusDTO> getDayStatus() {
        return dayStatus;
    }

    public void setDayStatus(List<MonthDayStatusDTO> dayStatus) {
        this.dayStatus = dayStatus;
    }
}
