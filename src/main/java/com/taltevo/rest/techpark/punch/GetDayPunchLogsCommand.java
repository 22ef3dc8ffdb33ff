package com.taltevo.rest.techpark.punch;

/**
 * Asks for the user's punch log of one day.
 */
public class GetDayPunchLogsCommand {
    private Long enterpirseId;
    /** yyyy-MM-dd */
    private String queryDate;

    public Long getEnterpirseId() {
        return enterpirseId;
    }

    public void setEnterpirseId(Long enterpirseId) {
        this.enterpirseId = enterpirseId;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }
}
