/*
 * Reads and writes a private shared-preferences file. The server URL stored there overrides the
 * R.string.server_url default, and RestRequestBase.call prefixes every api path with it.
 */
package com.taltevo.android.volley.vendor.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.R;

/**
 * The app's plain settings, the server's base URL among them.
 */
public class Preferences {
    private static final String NAME = "preferences";
    private static final String KEY_SERVER_URL = "server_url";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static long getLong(Context context, String key, long defValue) {
        return get(context).getLong(key, defValue);
    }

    public static void saveLong(Context context, String key, long value) {
        get(context).edit().putLong(key, value).apply();
    }

    /**
     * Until saveServerUrl has run, this returns the resource default.
     */
    public static String getServerUrl(Context context) {
        return get(context).getString(KEY_SERVER_URL, context.getString(R.string.server_url));
    }

    /**
     * apply updates memory at once and writes to disk in the background, so the next getServerUrl
     * already sees the new URL.
     */
    public static void saveServerUrl(Context context, String url) {
        get(context).edit().putString(KEY_SERVER_URL, url).apply();
    }
}
