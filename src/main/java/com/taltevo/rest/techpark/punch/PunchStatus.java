package com.taltevo.rest.techpark.punch;

/**
 * Status of a punch, and of a day: a day is absent (缺勤) with no punch, missing a punch (缺卡)
 * with only the clock-in, late or leaving early by its punches' times, else normal.
 */
public enum PunchStatus {
    NORMAL((byte) 0, "正常"), BELATE((byte) 1, "迟到"), LEAVEEARLY((byte) 2, "早退"),
    FORGOT((byte) 3, "缺卡"), UNPUNCH((byte) 4, "缺勤");

    private byte code;
    private String text;

    PunchStatus(byte code, String text) {
        this.code = code;
        this.text = text;
    }

    public byte getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public static PunchStatus fromCode(Byte code) {
        if (code != null) {
            for (PunchStatus status : values()) {
                if (status.code == code) {
                    return status;
                }
            }
        }
        return null;
    }
}
