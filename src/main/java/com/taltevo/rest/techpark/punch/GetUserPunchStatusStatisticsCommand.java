package com.taltevo.rest.techpark.punch;

/**
 * Asks for the user's statistics of a month.
 */
public class GetUserPunchStatusStatisticsCommand {
    private Long enterpriseId;
    /** epoch milliseconds of any moment of the month */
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
