package com.taltevo.rest.techpark.punch;

import java.util.List;

/**
 * The user's punch log of one day.
 */
public class PunchLogsDay {
    /** epoch milliseconds of the day's start */
    private Long punchDate;
    /** PunchStatus code of the day; null on a rest day, a day to come, today before its first punch, or a day under no rule */
    private Byte status;
    /** in time order */
    private List<PunchLogDTO> punchLogs;

    public Long getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(Long punchDate) {
        this.punchDate = punchDate;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public List<PunchLogDTO> getPunchLogs() {
        return punchLogs;
    }

    public void setPunchLogs(List<PunchLogDTO> punchLogs) {
        this.punchLogs = punchLogs;
    }
}
