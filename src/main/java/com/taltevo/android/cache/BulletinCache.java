/*
 * Caches announcements one row each, under the api key that listed them, through CacheProvider.
 * update serializes each announcement into its own row and asks the provider's cache call to
 * replace that key's rows. getAllByApiKey reads the rows back in _id order and parses each with
 * Gson.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.announcement.AnnouncementDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the announcement lists, one row an announcement, under the api key that listed them.
 */
public class BulletinCache {
    private static final Uri URI = CacheProvider.CacheUri.BULLETIN_CACHE;
    private static final String KEY_API_KEY = "api_key";
    private static final String KEY_JSON = "json";

    /** The cached list in its served order; empty when none is cached. */
    public static List<AnnouncementDTO> getAllByApiKey(Context context, String apiKey) {
        List<AnnouncementDTO> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(URI, new String[]{KEY_JSON},
                KEY_API_KEY + "=?", new String[]{apiKey}, "_id");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // An unparsable row throws out of the loop, and finally still closes the
                    // cursor.
                    list.add(GsonHelper.fromJson(cursor.getString(0), AnnouncementDTO.class));
                }
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    /** Replaces the list cached under the api key. */
    public static void update(Context context, String apiKey, List<AnnouncementDTO> list) {
        ContentValues[] values = new ContentValues[list.size()];
        // List index i becomes values[i], so the _id sort on reading restores this order.
        for (int i = 0; i < values.length; i++) {
            values[i] = new ContentValues();
            values[i].put(KEY_API_KEY, apiKey);
            values[i].put(KEY_JSON, GsonHelper.toJson(list.get(i)));
        }
        Bundle extras = new Bundle();
        extras.putParcelable("uri", URI);
        // Uses the same selection as the reader, so the rows replaced are exactly those
        // getAllByApiKey returns for the key.
        extras.putString("selection", KEY_API_KEY + "=?");
        extras.putStringArray("selectionArgs", new String[]{apiKey});
        extras.putParcelableArray("contentValues", values);
        context.getContentResolver().call(URI, CacheProvider.FUNCTION_CACHE, null, extras);
    }
}
