/*
 * Stores the signed-in user as Gson JSON in LocalPreferences and announces each update on
 * CONTENT_USER_URI, so observers such as a ChangeNotifier can reload it.
 */
package com.taltevo.android.cache;

import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;

/**
 * Keeps the signed-in user; watchers of CONTENT_USER_URI hear when it changes.
 */
public class UserCacheSupport {
    private static final String KEY_USER = "cache_user";

    /** The signed-in user, or null. */
    public static UserInfo get(Context context) {
        // A stored user is ignored while signed out, so get returns null even if update was never
        // called with null.
        if (!LocalPreferences.isLoggedIn(context)) {
            return null;
        }
        String json = LocalPreferences.getString(context, KEY_USER, null);
        return json == null ? null : GsonHelper.fromJson(json, UserInfo.class);
    }

    public static void update(Context context, UserInfo userInfo) {
        // Passing null stores a null string, so the next get returns null.
        LocalPreferences.saveString(context, KEY_USER, userInfo == null ? null : GsonHelper.toJson(userInfo));
        context.getContentResolver().notifyChange(CacheProvider.CacheUri.CONTENT_USER_URI, null);
    }
}
