package com.taltevo.rest.techpark.punch;

/**
 * How a punch rule sets the working time: one fixed time rule for every working day, or a
 * schedule (排班) that gives each day its own time rule (shift).
 */
public enum PunchRuleType {
    GUDING((byte) 0), PAIBAN((byte) 1);

    private byte code;

    PunchRuleType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static PunchRuleType fromCode(Byte code) {
        if (code != null) {
            for (PunchRuleType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
        }
        return null;
    }
}
