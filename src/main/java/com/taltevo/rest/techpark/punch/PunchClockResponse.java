/*
 * Carries the result of one punch as three boxed values: its time, and the byte codes that
 * PunchType.fromCode and PunchStatus.fromCode turn back into enums.
 */
package com.taltevo.rest.techpark.punch;

/**
 * The punch made: its time, type and status.
 */
public class PunchClockResponse {
    /** epoch milliseconds */
    private Long punchTime;
    /** PunchType code */
    private Byte punchType;
    /** PunchStatus code */
    private Byte punchStatus;

    public Long getPunchTime() {
        return punchTime;
    }

    public void setPunchTime(Long punchTime) {
        this.punchTime = punchTime;
    }

    /**
     * fromCode gives null for a code no constant has, so a reader handles that as well as a null
     * field.
     */
    public Byte getPunchType() {
        return punchType;
    }

    public void setPunchType(Byte punchType) {
        this.punchType = punchType;
    }

    public Byte getPunchStatus() {
        return punchStatus;
    }

    public void setPunchStatus(Byte punchStatus) {
        this.punchStatus = punchStatus;
    }
}
