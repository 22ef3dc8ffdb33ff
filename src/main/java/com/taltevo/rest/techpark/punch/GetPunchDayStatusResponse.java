package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.approval.ExceptionRequestDTO;

import java.util.List;

/**
 * The user's punch status of one day: status, rule and schedule, punch logs and applications.
 */
public class GetPunchDayStatusResponse {
    /** epoch milliseconds of the day's start */
    private Long punchDate;
    /** PunchStatus code of the day; null on a rest day, a day to come, or today before its first punch */
    private Byte status;
    /** PunchRuleType code */
    private Byte ruleType;
    /** the day's time rule (shift); null on a rest day */
    private Long timeRuleId;
    /** the day's time rule name, "无" on a rest day */
    private String ruleName;
    /** the time rule's start, HH:mm */
    private String startTime;
    /** the time rule's end, HH:mm */
    private String endTime;
    private List<PunchLogDTO> punchLogs;
    /** the day's exception requests (applications) */
    private List<ExceptionRequestDTO> requestDTOs;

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

    public Byte getRuleType() {
        return ruleType;
    }

    public void setRuleType(Byte ruleType) {
        this.ruleType = ruleType;
    }

    public Long getTimeRuleId() {
        return timeRuleId;
    }

    public void setTimeRuleId(Long timeRuleId) {
        this.timeRuleId = timeRuleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<PunchLogDTO> getPunchLogs() {
        return punchLogs;
    }

    public void setPunchLogs(List<PunchLogDTO> punchLogs) {
        this.punchLogs = punchLogs;
    }

    public List<ExceptionRequestDTO> getRequestDTOs() {
        return requestDTOs;
    }

    public void setRequestDTOs(List<ExceptionRequestDTO> requestDTOs) {
        this.requestDTOs = requestDTOs;
    }
}
