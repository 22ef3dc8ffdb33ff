package com.taltevo.rest.common;

public enum TrueOrFalseFlag {
    FALSE((byte) 0), TRUE((byte) 1);

    private byte code;

    TrueOrFalseFlag(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /** The flag of the code, or null for null or an unknown code. */
    public static TrueOrFalseFlag fromCode(Byte code) {
        if (code != null) {
            for (TrueOrFalseFlag flag : TrueOrFalseFlag.values()) {
                if (flag.code == code) {
                    return flag;
                }
            }
        }
        return null;
    }
}
