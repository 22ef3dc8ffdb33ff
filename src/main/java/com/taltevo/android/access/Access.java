package com.taltevo.android.access;

public enum Access {
    /** A signed-in user. */
    AUTH
}
