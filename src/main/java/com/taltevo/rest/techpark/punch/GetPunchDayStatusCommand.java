package com.taltevo.rest.techpark.punch;

/**
 * Asks for the user's punch status of one day.
 */
public class GetPunchDayStatusCommand {
    private Long enterpriseId;
    /** epoch milliseconds of the day; null for today */
    private Long queryTime;

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public Long getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(Long queryTime) {
        this.queryTime = queryTime;
    }
}
