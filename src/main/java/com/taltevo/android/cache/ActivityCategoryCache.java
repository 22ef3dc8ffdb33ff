/*
 * Caches one JSON list of activity categories per api key through CacheProvider. get reads the
 * json column of the first row that matches the key and parses it with Gson. update serializes the
 * list and hands it to the provider's cache call, which replaces the rows that the same selection
 * matches. A read therefore returns what the last update stored for that key.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.activity.ActivityCategoryDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity categories last served for a request, as JSON under the request's api key.
 */
public class ActivityCategoryCache {
    private static final String KEY_API_KEY = "api_key";
    private static final String KEY_JSON = "json";
    /**
     * The api key is bound as a selection argument, so its characters are matched literally, not
     * read as SQL.
     */
    private static final String SELECTION = KEY_API_KEY + " = ?";

    /** The cached categories of the api key; empty when none are cached. */
    public static List<ActivityCategoryDTO> get(Context context, String apiKey) {
        List<ActivityCategoryDTO> list = null;
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.ACTIVITY_CATEGORY_CACHE,
                new String[]{KEY_JSON}, SELECTION, new String[]{apiKey}, null);
        if (cursor != null) {
            try {
                // Only the first matching row is read; an empty cursor leaves list null.
                if (cursor.moveToFirst()) {
                    list = GsonHelper.fromJson(cursor.getString(0), new TypeToken<List<ActivityCategoryDTO>>() {
                    }.getType());
                }
            } finally {
                // Closing in finally releases the cursor even when Gson parsing throws.
                cursor.close();
            }
        }
        // A new empty list is returned when there is no cursor, no row or a JSON null, so callers
        // need no null check.
        return list == null ? new ArrayList<ActivityCategoryDTO>() : list;
    }

    /** Replaces what is cached under the api key with the list. */
    public static void update(Context context, String apiKey, List<ActivityCategoryDTO> list) {
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_JSON, GsonHelper.toJson(list));
        Bundle extras = new Bundle();
        // The uri, selection, arguments and values travel to the provider's cache function in one
        // Bundle; the provider decides from this selection which rows are replaced.
        extras.putParcelable("uri", CacheProvider.CacheUri.ACTIVITY_CATEGORY_CACHE);
        extras.putString("selection", SELECTION);
        extras.putStringArray("selectionArgs", new String[]{apiKey});
        extras.putParcelableArray("contentValues", new ContentValues[]{values});
        context.getContentResolver().call(CacheProvider.CacheUri.ACTIVITY_CATEGORY_CACHE,
                CacheProvider.FUNCTION_CACHE, null, extras);
    }
}
