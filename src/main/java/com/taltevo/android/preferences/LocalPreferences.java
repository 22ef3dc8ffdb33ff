/*
 * Reads and writes one private SharedPreferences file. A user counts as signed in exactly when the
 * uid key exists, and saveLogin sets or removes the uid and the account together.
 */
package com.taltevo.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in state (uid and account) and small per-user values.
 */
public class LocalPreferences {
    private static final String NAME = "local_preferences";
    private static final String KEY_UID = "uid";
    private static final String KEY_ACCOUNT = "account";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn(Context context) {
        return get(context).contains(KEY_UID);
    }

    public static long getUid(Context context) {
        // 0 is also what a missing uid returns; isLoggedIn tells the two cases apart.
        return get(context).getLong(KEY_UID, 0);
    }

    public static String getAccount(Context context) {
        return get(context).getString(KEY_ACCOUNT, "");
    }

    /** Stores the signed-in user; a null uid signs out. */
    public static void saveLogin(Context context, Long uid, String account) {
        SharedPreferences.Editor editor = get(context).edit();
        // Removing both keys together turns isLoggedIn false and puts getAccount back at its empty
        // default after sign-out.
        if (uid == null) {
            editor.remove(KEY_UID).remove(KEY_ACCOUNT);
        } else {
            editor.putLong(KEY_UID, uid).putString(KEY_ACCOUNT, account);
        }
        // commit writes to disk before returning, unlike the apply used by saveString.
        editor.commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return get(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }
}
