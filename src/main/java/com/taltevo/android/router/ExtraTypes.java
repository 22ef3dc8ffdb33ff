package com.taltevo.android.router;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The types of a route's query values: each named key is put as int, long, boolean or byte;
 * any other key as a string. A transfer renames query keys to the extra names they are put under.
 */
public class ExtraTypes {
    private Map<String, String> mTransfer;
    private final Set<String> mIntExtra = new HashSet<>();
    private final Set<String> mLongExtra = new HashSet<>();
    private final Set<String> mBooleanExtra = new HashSet<>();
    private final Set<String> mByteExtra = new HashSet<>();

    public void setTransfer(Map<String, String> transfer) {
        mTransfer = transfer;
    }

    public void setIntExtra(String[] keys) {
        mIntExtra.addAll(Arrays.asList(keys));
    }

    public void setLongExtra(String[] keys) {
        mLongExtra.addAll(Arrays.asList(keys));
    }

    public void setBooleanExtra(String[] keys) {
        mBooleanExtra.addAll(Arrays.asList(keys));
    }

    public void setByteExtra(String[] keys) {
        mByteExtra.addAll(Arrays.asList(keys));
    }

    String transfer(String key) {
        return mTransfer != null && mTransfer.containsKey(key) ? mTransfer.get(key) : key;
    }

    /** The query value as the type declared for its key; a value that does not parse stays a string. */
    Object typed(String key, String value) {
        try {
            if (mIntExtra.contains(key)) {
                return Integer.parseInt(value);
            } else if (mLongExtra.contains(key)) {
                return Long.parseLong(value);
            } else if (mBooleanExtra.contains(key)) {
                return Boolean.parseBoolean(value);
            } else if (mByteExtra.contains(key)) {
                return Byte.parseByte(value);
            }
        } catch (NumberFormatException e) {
            return value;
        }
        return value;
    }
}
