/*
 * Keeps the current community id and organization in a private SharedPreferences file named
 * entity, reached through TaltevoApp's context, so it works only after the application's onCreate.
 * setContext writes all three values. It calls TaltevoApp.notifyContextChanged only when the
 * community id or the organization id differs from what was stored.
 */
package com.taltevo.android.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.app.TaltevoApp;

/**
 * The current community and the current organization (the entity context) of the user.
 */
public class EntityHelper {
    private static final String NAME = "entity";
    private static final String KEY_COMMUNITY_ID = "community_id";
    private static final String KEY_ENTITY_ID = "entity_id";
    private static final String KEY_ENTITY_DISPLAY = "entity_display";

    private static SharedPreferences get() {
        return TaltevoApp.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static Long getCurrentCommunityId() {
        SharedPreferences preferences = get();
        // A missing key means there is no current community and gives null; the organization id
        // instead defaults to 0.
        return preferences.contains(KEY_COMMUNITY_ID) ? preferences.getLong(KEY_COMMUNITY_ID, 0) : null;
    }

    /** The current organization's id, 0 when there is none. */
    public static long getEntityContextId() {
        return get().getLong(KEY_ENTITY_ID, 0);
    }

    public static String getEntityContextDisplay() {
        return get().getString(KEY_ENTITY_DISPLAY, "");
    }

    /** Makes the community and organization current; context listeners hear of a change. */
    public static void setContext(Long communityId, long entityId, String entityDisplay) {
        // Compared before writing, because afterwards the stored values equal the new ones. A
        // change to the display name alone notifies no one.
        boolean changed = !equal(communityId, getCurrentCommunityId()) || entityId != getEntityContextId();
        SharedPreferences.Editor editor = get().edit();
        if (communityId == null) {
            // Removing the key is how null is stored, so getCurrentCommunityId returns null again.
            editor.remove(KEY_COMMUNITY_ID);
        } else {
            editor.putLong(KEY_COMMUNITY_ID, communityId);
        }
        // commit writes synchronously, so the listeners notified next read the new values.
        editor.putLong(KEY_ENTITY_ID, entityId).putString(KEY_ENTITY_DISPLAY, entityDisplay).commit();
        if (changed) {
            TaltevoApp.notifyContextChanged();
        }
    }

    private static boolean equal(Long a, Long b) {
        // Compares Long values rather than references and treats two nulls as equal; null against
        // 5 gives false.
        return a == null ? b == null : a.equals(b);
    }
}
