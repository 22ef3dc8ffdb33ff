package com.taltevo.android.tools;

public class Utils {

    /** True for null, an empty or blank string and the text "null". */
    public static boolean isNullString(String s) {
        return s == null || s.trim().isEmpty() || "null".equalsIgnoreCase(s.trim());
    }
}
