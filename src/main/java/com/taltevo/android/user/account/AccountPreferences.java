/*
 * Stores one personal-center settings response as JSON under a single key in a private preferences
 * file, and parses it back through GsonHelper.
 */
package com.taltevo.android.user.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsResponse;

/**
 * Keeps the last served personal-center config, so that the next start draws it at once.
 */
public class AccountPreferences {
    private static final String NAME = "account_preferences";
    private static final String KEY_ACCOUNT_CONFIG = "account_config";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The last served config, or null. */
    public static ListActivePersonalCenterSettingsResponse getAccountConfig(Context context) {
        String json = get(context).getString(KEY_ACCOUNT_CONFIG, null);
        // An absent key gives null without parsing; otherwise the stored JSON is parsed back into
        // the response class.
        return json == null ? null : GsonHelper.fromJson(json, ListActivePersonalCenterSettingsResponse.class);
    }

    /**
     * Each save overwrites the single stored value. apply updates memory at once and writes the
     * file in the background.
     */
    public static void saveAccountConfig(Context context, ListActivePersonalCenterSettingsResponse config) {
        get(context).edit().putString(KEY_ACCOUNT_CONFIG, GsonHelper.toJson(config)).apply();
    }
}
