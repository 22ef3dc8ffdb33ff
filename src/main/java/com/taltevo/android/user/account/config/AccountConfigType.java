package com.taltevo.android.user.account.config;

/**
 * Types of the personal-center entries, by the code the server gives in PersonalCenterSettingDTO.type.
 */
public enum AccountConfigType {
    ORDER((byte) 1), COUPON((byte) 2), POINT((byte) 3), MEMBER_LEVEL((byte) 4),
    MY_APPLY((byte) 5), MY_ADDRESS((byte) 6), SETTING((byte) 7), DEVELOP((byte) 8);

    private byte code;

    AccountConfigType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /** The type of the code, or null for null or an unknown code. */
    public static AccountConfigType fromCode(Integer code) {
        if (code != null) {
            for (AccountConfigType type : AccountConfigType.values()) {
                if (type.code == code) {
                    return type;
                }
            }
        }
        return null;
    }
}
