/*
 * Stores and reads one day's punch status as JSON through the app's ContentResolver, keyed by a
 * formatted date string. key builds the lookup value from year, 0-based month and day.
 * queryDayStatus selects by that value and parses the newest matching row with GsonHelper, while
 * insertDayStatus serializes the response and hands it, with the same selection, to
 * CacheProvider's FUNCTION_CACHE call. A single lazily created instance serves all callers.
 */
package com.taltevo.android.oa.punch.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;


import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;


import java.util.Locale;

/**
 * Keeps the signed-in user's day statuses, one JSON row a day, in CacheProvider's
 * PUNCH_DAY_STATUS_CACHE. Month is Calendar.MONTH (0-based). Safe to call off the main thread.
 */
public class PunchCacheUtil {
    private static final String KEY_API = "api_key";
    private static final String KEY_JSON = "json";

    private static PunchCacheUtil sInstance;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized PunchCacheUtil getInstance() {
        if (sInstance == null) {
            sInstance = new PunchCacheUtil();
        }
        return sInstance;
    }

    private static String key(int year, int month, int day) {
        // month + 1 turns the 0-based Calendar month into the usual month number, zero-padded:
        // month 0 and day 5 give a key ending in -01-05.
        return String.format(Locale.US, "punch_day_status_%04d-%02d-%02d", year, month + 1, day);
    }

    /** The cached status of the day, or null when none is kept. */
    public GetPunchDayStatusResponse queryDayStatus(int year, int month, int day) {
        ContentResolver resolver = TaltevoApp.getContext().getContentResolver();
        Cursor cursor = resolver.query(CacheProvider.CacheUri.PUNCH_DAY_STATUS_CACHE, new String[]{KEY_JSON},
                KEY_API + " = ?", new String[]{key(year, month, day)}, "_id DESC");
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? GsonHelper.fromJson(cursor.getString(0), GetPunchDayStatusResponse.class) : null;
        } finally {
            cursor.close();
        }
    }

    /** Replaces the cached status of the day. */
    public void insertDayStatus(int year, int month, int day, GetPunchDayStatusResponse response) {
        String key = key(year, month, day);
        ContentValues values = new ContentValues();
        values.put(KEY_API, key);
        values.put(KEY_JSON, GsonHelper.toJson(response));
        Bundle extras = new Bundle();
        extras.putParcelable("uri", CacheProvider.CacheUri.PUNCH_DAY_STATUS_CACHE);
        extras.putString("selection", KEY_API + " = ?");
        extras.putStringArray("selectionArgs", new String[]{key});
        extras.putParcelableArray("contentValues", new ContentValues[]{values});
        TaltevoApp.getContext().getContentResolver().call(CacheProvider.CacheUri.PUNCH_DAY_STATUS_CACHE,
                CacheProvider.FUNCTION_CACHE, null, extras);
    }
}
