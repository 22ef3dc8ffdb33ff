package com.taltevo.rest.techpark.punch;

/**
 * One day of a month's punch status.
 */
public class MonthDayStatusDTO {
    /** epoch milliseconds of the day's start */
    private Long punchDate;
    /** PunchStatus code; null on a rest day, a day to come, or today before its first punch */
    private Byte status;
    /** PunchRuleType code */
    private Byte ruleType;
    /** null on a rest day */
    private Long timeRuleId;
    /** the day's time rule name, "无" on a rest day */
    private String ruleName;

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
}
