package com.taltevo.rest.widget;

/**
 * How the category tabs look. A code that names no style reads as plain text.
 */
public enum AssociactionCategoryStyle {
    TEXT((byte) 0), TEXT_WITH_BOARD((byte) 1), TEXT_WITH_ICON((byte) 2), TEXT_WITH_IMAGE((byte) 3);

    private byte code;

    AssociactionCategoryStyle(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static AssociactionCategoryStyle fromCode(Byte code) {
        for (AssociactionCategoryStyle style : values()) {
            if (code != null && style.code == code) {
                return style;
            }
        }
        return TEXT;
    }
}
