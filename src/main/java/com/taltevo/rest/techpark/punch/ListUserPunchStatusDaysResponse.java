package com.taltevo.rest.techpark.punch;

import java.util.List;

/**
 * The days of one statistics group.
 */
public class ListUserPunchStatusDaysResponse {
    /** in date order */
    private List<MonthDayStatusDTO> dayStatus;

    public List<MonthDayStatusDTO> getDayStatus() {
        return dayStatus;
    }

    public void setDayStatus(List<MonthDayStatusDTO> dayStatus) {
        this.dayStatus = dayStatus;
    }
}
