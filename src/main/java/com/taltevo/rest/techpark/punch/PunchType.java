/*
 * Maps the two punch kinds to byte codes 0 and 1, each with its display text.
 */
package com.taltevo.rest.techpark.punch;

/**
 * A day's first punch clocks in (上班), every later one clocks out (下班).
 */
public enum PunchType {
    ON_DUTY((byte) 0, "上班"), OFF_DUTY((byte) 1, "下班");

    private byte code;
    private String text;

    PunchType(byte code, String text) {
        this.code = code;
        this.text = text;
    }

    public byte getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    /**
     * Scans values() in order and returns the constant whose code equals the argument; a null
     * argument or an unmatched code such as 2 gives null.
     */
    public static PunchType fromCode(Byte code) {
        // The null check comes first because the comparison below unboxes code and would throw on
        // null.
        if (code != null) {
            for (PunchType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
        }
        return null;
    }
}
