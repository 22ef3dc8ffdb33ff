/*
 * Exercises the cache content provider through the application's ContentResolver under
 * Robolectric, writing and reading rows by api_key. Each test starts signed in as user 1, so the
 * provider's per-user scoping can be switched by saving another login. The tests check four
 * things: rows stay invisible to another user, bulk insert and the cache function replace a key's
 * rows, a row URI reaches exactly one row and changes notify observers, and an unregistered URI is
 * refused.
 */
package com.taltevo.android.cache.provider;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.preferences.LocalPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CacheProviderTest {
    private static final Uri URI = CacheProvider.CacheUri.BULLETIN_CACHE;

    private ContentResolver mResolver;

    @Before
    public void setUp() {
        mResolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The provider scopes rows by the saved login, so saving one here fixes whose rows each
        // test reads and writes.
        signIn(1L);
    }

    private void signIn(long uid) {
        LocalPreferences.saveLogin(RuntimeEnvironment.getApplication(), uid, "account" + uid);
    }

    private static ContentValues row(String apiKey, String json) {
        ContentValues values = new ContentValues();
        values.put("api_key", apiKey);
        values.put("json", json);
        return values;
    }

    /**
     * Returns the json column of the rows with the given api_key, ordered by _id so the list keeps
     * insertion order; bulk-inserting a then b yields [a, b].
     */
    private List<String> jsonOf(Uri uri, String apiKey) {
        List<String> result = new ArrayList<>();
        try (Cursor cursor = mResolver.query(uri, new String[]{"json"}, "api_key=?", new String[]{apiKey}, "_id")) {
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0));
            }
        }
        return result;
    }

    @Test
    public void rowsAreScopedToTheSignedInUser() {
        mResolver.insert(URI, row("k", "mine"));
        signIn(2L);
        // As user 2, the row written by user 1 is hidden, and the update and delete below each
        // report zero rows touched.
        assertEquals(0, jsonOf(URI, "k").size());
        ContentValues changed = new ContentValues();
        changed.put("json", "theirs");
        assertEquals(0, mResolver.update(URI, changed, "api_key=?", new String[]{"k"}));
        assertEquals(0, mResolver.delete(URI, "api_key=?", new String[]{"k"}));
        signIn(1L);
        assertEquals(List.of("mine"), jsonOf(URI, "k"));
        // A null selection deletes every row the current user owns; only the one "mine" row
        // exists, so the count is 1.
        assertEquals(1, mResolver.delete(URI, null, null));
        assertEquals(0, jsonOf(URI, "k").size());
    }

    @Test
    public void bulkInsertAndFunctionCacheReplaceAKeysRows() {
        assertEquals(2, mResolver.bulkInsert(URI, new ContentValues[]{row("k", "a"), row("k", "b")}));
        mResolver.insert(URI, row("other", "x"));
        assertEquals(List.of("a", "b"), jsonOf(URI, "k"));

        Bundle extras = new Bundle();
        extras.putParcelable("uri", URI);
        extras.putString("selection", "api_key=?");
        extras.putStringArray("selectionArgs", new String[]{"k"});
        extras.putParcelableArray("contentValues", new ContentValues[]{row("k", "c")});
        // The cache function is expected to drop the rows matching the selection and insert the
        // given values, so key k goes from [a, b] to [c] while "other" keeps x.
        mResolver.call(URI, CacheProvider.FUNCTION_CACHE, null, extras);

        assertEquals(List.of("c"), jsonOf(URI, "k"));
        assertEquals(List.of("x"), jsonOf(URI, "other"));
    }

    @Test
    public void rowUriReachesOneRowAndChangesNotifyObservers() {
        List<Uri> changes = new ArrayList<>();
        // The notifier is registered before the inserts so it hears their change URIs; delivery is
        // checked only after the main looper is idled.
        new ChangeNotifier(RuntimeEnvironment.getApplication(), new Uri[]{URI}, changes::add).register();
        Uri first = mResolver.insert(URI, row("k", "a"));
        mResolver.insert(URI, row("k", "b"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(first);
        assertTrue(changes.contains(first));

        try (Cursor cursor = mResolver.query(first, new String[]{"json"}, null, null, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("a", cursor.getString(0));
        }
        ContentValues changed = new ContentValues();
        changed.put("json", "z");
        assertEquals(1, mResolver.update(first, changed, null, null));
        // The second insert's id is taken as the first's plus one, so this deletes the "b" row
        // through its row URI and leaves only the updated "z".
        assertEquals(1, mResolver.delete(ContentUris.withAppendedId(URI, ContentUris.parseId(first) + 1), null, null));
        assertEquals(List.of("z"), jsonOf(URI, "k"));
    }

    @Test
    public void unregisteredUriIsRefused() {
        try {
            // CONTENT_USER_URI is a real CacheUri constant that the provider does not accept for
            // inserts, so the call must throw IllegalArgumentException.
            mResolver.insert(CacheProvider.CacheUri.CONTENT_USER_URI, row("k", "a"));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
