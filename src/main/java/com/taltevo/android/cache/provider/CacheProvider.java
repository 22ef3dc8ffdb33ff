/*
 * Serves a set of SQLite cache tables through a content provider, with each row scoped to the
 * account whose uid LocalPreferences currently returns. Every registered table URI is listed in
 * sItems, and its list index fixes the UriMatcher codes that getTableName, getUri and getType turn
 * back into a table. Reads and deletes add a login_account filter through appendUser, and every
 * write stamps login_account and table_version into the values. Writes run inside a transaction
 * and notify content observers when rows change. The call entry point replaces rows, deleting
 * matches then inserting new ones in a single transaction.
 */
package com.taltevo.android.cache.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.preferences.LocalPreferences;

import java.util.ArrayList;

public class CacheProvider extends ContentProvider {
    /**
     * Every CacheUri below is this prefix plus one path segment, so all share one authority, which
     * the matcher reads back with getAuthority.
     */
    private static final String URI_HEAD = "content://com.taltevo.android.baoji.ezhigu.phoenix.cacheprovider/";

    public interface CacheUri {
        Uri CONTENT_USER_URI = Uri.parse(URI_HEAD + "user");
        Uri CONTENT_NGROUP = Uri.parse(URI_HEAD + "neighbor_group");
        Uri CONTENT_DRAFT = Uri.parse(URI_HEAD + "draft");
        Uri BASE_MESSAGE = Uri.parse(URI_HEAD + "base_message");
        Uri CONVERSATION_MESSAGE = Uri.parse(URI_HEAD + "conversation_message");
        Uri SESSION_STORE = Uri.parse(URI_HEAD + "session_store");
        Uri MESSAGE_SNAPSHOT = Uri.parse(URI_HEAD + "message_snapshot");
        Uri ASSIST_INFO = Uri.parse(URI_HEAD + "assist_info");
        Uri CONTENT_POST = Uri.parse(URI_HEAD + "post");
        Uri CONTENT_GROUP_MANAGER_APPLY = Uri.parse(URI_HEAD + "group_manager_apply");
        Uri CONTENT_GROUP_MEMBER_APPLY = Uri.parse(URI_HEAD + "group_member_apply");
        Uri CONTENT_LAUNCHPAD_LAYOUT = Uri.parse(URI_HEAD + "launchpad_layout");
        Uri CONTENT_LAUNCHPAD_ITEMS = Uri.parse(URI_HEAD + "launchpad_items");
        Uri CONTENT_BANNER = Uri.parse(URI_HEAD + "banner");
        Uri PATH_REFERENCE = Uri.parse(URI_HEAD + "path_reference");
        Uri QRCODE = Uri.parse(URI_HEAD + "qrcode");
        Uri ENTITY = Uri.parse(URI_HEAD + "entity");
        Uri SCENE = Uri.parse(URI_HEAD + "scene");
        Uri CONTACT = Uri.parse(URI_HEAD + "contact");
        Uri CONTENT_TOPIC_QUERY_FILTER = Uri.parse(URI_HEAD + "topic_query_filter");
        Uri CONTENT_TOPIC_SEND_SCOPE = Uri.parse(URI_HEAD + "topic_send_scope");
        Uri CONTENT_BULLETIN_FILTER_CACHE = Uri.parse(URI_HEAD + "bulletin_filter_cache");
        Uri ACTIVITY = Uri.parse(URI_HEAD + "activity");
        Uri CONTENT_WIFI_SETTING_LIST_CACHE = Uri.parse(URI_HEAD + "wifi_setting_list_cache");
        Uri CONTENT_NEWS_CACHE = Uri.parse(URI_HEAD + "news_cache");
        Uri ACLINK_LOG_CACHE = Uri.parse(URI_HEAD + "aclink_log_cache");
        Uri ACTIVITY_CATEGORY_CACHE = Uri.parse(URI_HEAD + "activity_category_cache");
        Uri SERVICE_ALLIANCE_CACHE = Uri.parse(URI_HEAD + "service_alliance_cache");
        Uri APARTMENT_CACHE = Uri.parse(URI_HEAD + "apartment_cache");
        Uri APPROVAL_CACHE = Uri.parse(URI_HEAD + "approval_cache");
        Uri GROUP_MEMBERS_CACHE = Uri.parse(URI_HEAD + "group_members");
        Uri PROMOTION_ENTITIES_CACHE = Uri.parse(URI_HEAD + "promotion_entities_cache");
        Uri COMMUNITY_MAP_CACHE = Uri.parse(URI_HEAD + "community_map_cache");
        Uri PUNCH_MONTH_STATUS_CACHE = Uri.parse(URI_HEAD + "punch_month_status_cache");
        Uri PUNCH_DAY_STATUS_CACHE = Uri.parse(URI_HEAD + "punch_day_status_cache");
        Uri COMMUNITY_SCENE = Uri.parse(URI_HEAD + "community_scene");
        Uri WORKFLOW_SEAERCH = Uri.parse(URI_HEAD + "workflow_search");
        Uri ORGANIZATION_CACHE = Uri.parse(URI_HEAD + "organization");
        Uri SCENCE_CONTACT_V2_CACHE = Uri.parse(URI_HEAD + "scene_contact_v2");
        Uri ENTERPRISE_DETAIL_CACHE = Uri.parse(URI_HEAD + "enterprise_detail_cache");
        Uri AUTH_COMMUNITY_CACHE = Uri.parse(URI_HEAD + "auth_community_cache");
        Uri AUTH_BUILDING_CACHE = Uri.parse(URI_HEAD + "auth_building_cache");
        Uri AUTH_APARTMENT_CACHE = Uri.parse(URI_HEAD + "auth_apartment_cache");
        Uri ALL_CATEGORY_ITEMS = Uri.parse(URI_HEAD + "all_category_items");
        Uri BULLETIN_CACHE = Uri.parse(URI_HEAD + "bulletin_cache");
        Uri ACCOUNT_ORGANIZATION_CACHE = Uri.parse(URI_HEAD + "account_organization");
    }

    /**
     * The order of this list defines the match codes: the item at index i answers to codes 2*i and
     * 2*i+1. A table is reachable through this provider only once it is added here.
     */
    static final ArrayList<ProviderItem> sItems = new ArrayList<ProviderItem>();

    static {
        sItems.add(new ProviderItem(CacheUri.CONTENT_NGROUP, "table_neighbor_group"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_DRAFT, "table_draft"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_GROUP_MANAGER_APPLY, "table_group_manager_apply"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_GROUP_MEMBER_APPLY, "table_group_member_apply"));
        sItems.add(new ProviderItem(CacheUri.BASE_MESSAGE, "table_base_message"));
        sItems.add(new ProviderItem(CacheUri.CONVERSATION_MESSAGE, "table_conversation_message"));
        sItems.add(new ProviderItem(CacheUri.SESSION_STORE, "table_session_store"));
        sItems.add(new ProviderItem(CacheUri.MESSAGE_SNAPSHOT, "table_message_snapshot"));
        sItems.add(new ProviderItem(CacheUri.ASSIST_INFO, "table_assist_info"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_POST, "table_post_cache"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_LAUNCHPAD_LAYOUT, "table_launchpad_layout"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_LAUNCHPAD_ITEMS, "table_launchpad_items"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_BANNER, "table_banners"));
        sItems.add(new ProviderItem(CacheUri.PATH_REFERENCE, "table_path_config"));
        sItems.add(new ProviderItem(CacheUri.QRCODE, "table_qrcode"));
        sItems.add(new ProviderItem(CacheUri.ENTITY, "table_entity"));
        sItems.add(new ProviderItem(CacheUri.SCENE, "table_scene"));
        sItems.add(new ProviderItem(CacheUri.CONTACT, "table_contact"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_TOPIC_QUERY_FILTER, "table_topic_query_filter"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_TOPIC_SEND_SCOPE, "table_topic_send_scope"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_BULLETIN_FILTER_CACHE, "table_bulletin_filter_cache"));
        sItems.add(new ProviderItem(CacheUri.ACTIVITY, "table_activity"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_WIFI_SETTING_LIST_CACHE, "table_wifi_setting_list_cache"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_NEWS_CACHE, "table_news_cache"));
        sItems.add(new ProviderItem(CacheUri.ACLINK_LOG_CACHE, "table_aclink_log"));
        sItems.add(new ProviderItem(CacheUri.ACTIVITY_CATEGORY_CACHE, "table_activity_category"));
        sItems.add(new ProviderItem(CacheUri.SERVICE_ALLIANCE_CACHE, "table_service_alliance"));
        sItems.add(new ProviderItem(CacheUri.APARTMENT_CACHE, "table_apartment"));
        sItems.add(new ProviderItem(CacheUri.APPROVAL_CACHE, "table_approval"));
        sItems.add(new ProviderItem(CacheUri.GROUP_MEMBERS_CACHE, "table_group_members"));
        sItems.add(new ProviderItem(CacheUri.PROMOTION_ENTITIES_CACHE, "table_promotion_entities"));
        sItems.add(new ProviderItem(CacheUri.COMMUNITY_MAP_CACHE, "table_map"));
        sItems.add(new ProviderItem(CacheUri.PUNCH_MONTH_STATUS_CACHE, "table_punch_month_status"));
        sItems.add(new ProviderItem(CacheUri.PUNCH_DAY_STATUS_CACHE, "table_punch_day_status"));
        sItems.add(new ProviderItem(CacheUri.COMMUNITY_SCENE, "table_community_scene"));
        sItems.add(new ProviderItem(CacheUri.ORGANIZATION_CACHE, "table_organization"));
        sItems.add(new ProviderItem(CacheUri.SCENCE_CONTACT_V2_CACHE, "table_scene_contact_v2"));
        sItems.add(new ProviderItem(CacheUri.WORKFLOW_SEAERCH, "table_workflow_search"));
        sItems.add(new ProviderItem(CacheUri.ENTERPRISE_DETAIL_CACHE, "table_enterprise"));
        sItems.add(new ProviderItem(CacheUri.AUTH_COMMUNITY_CACHE, "table_auth_community"));
        sItems.add(new ProviderItem(CacheUri.AUTH_BUILDING_CACHE, "table_auth_building"));
        sItems.add(new ProviderItem(CacheUri.AUTH_APARTMENT_CACHE, "table_auth_apartment"));
        sItems.add(new ProviderItem(CacheUri.ALL_CATEGORY_ITEMS, "table_all_category_items"));
        sItems.add(new ProviderItem(CacheUri.BULLETIN_CACHE, "table_bulletin_cache"));
        sItems.add(new ProviderItem(CacheUri.ACCOUNT_ORGANIZATION_CACHE, "table_account_organization"));
    }

    /**
     * Pairs a table URI with the SQLite table that backs it, for example the draft URI with
     * table_draft.
     */
    static class ProviderItem {
        String tableName;
        Uri uri;

        public ProviderItem(Uri qualifiedUri, String tableName) {
            this.tableName = tableName;
            this.uri = qualifiedUri;
        }

        /**
         * Builds the directory MIME type from the dir base type, a fixed vendor prefix and the
         * URI's last segment, so the draft item's type ends in ".draft".
         */
        public String getMimeType() {
            return ContentResolver.CURSOR_DIR_BASE_TYPE + '/' + "vnd.taltevo." + "phenix." + uri.getLastPathSegment();
        }
    }

    /**
     * Built with NO_MATCH, so a URI not registered below makes match return -1.
     */
    private static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Even codes match a whole table, odd codes match a single row by id
        int size = sItems.size();
        for (int i = 0; i < size; i++) {
            ProviderItem item = sItems.get(i);
            // The authority and last segment are taken back from the stored URI, so each item is
            // registered under the same path its URI uses.
            sUriMatcher.addURI(item.uri.getAuthority(), item.uri.getLastPathSegment(), 2 * i);
            // "#" matches only a numeric segment, so a path such as draft/12 gets the odd code,
            // and a non-numeric id matches nothing.
            sUriMatcher.addURI(item.uri.getAuthority(), item.uri.getLastPathSegment() + "/#", 2 * i + 1);
        }
    }

    /**
     * Method name that call recognises to run deleteTHENbulkInsert.
     */
    public static final String FUNCTION_CACHE = "function_cache";

    /**
     * Set once in onCreate from the helper's getInstance; every operation below opens its database
     * through it.
     */
    private CacheDBHelper cacheDBHelper;

    @Override
    public boolean onCreate() {
        // Returning true tells the platform the provider loaded. The database itself is opened
        // only when an operation calls getWritableDatabase.
        cacheDBHelper = CacheDBHelper.getInstance(getContext());
        return true;
    }

    private void notifyUriChange(Uri uri) {
        // A null observer argument means no observer is excluded, so every registered observer of
        // this URI is told.
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public String getType(Uri uri) {
        final int match = sUriMatcher.match(uri);
        if (match >= 0) {
            // Dividing the code by two recovers the list index. For example, draft is at index 1,
            // so both code 2 and code 3 resolve to sItems.get(1).
            String type = sItems.get(match / 2).getMimeType();
            // A single row by id (odd code) is an item of the table's type.
            return match % 2 == 0 ? type : type.replace(ContentResolver.CURSOR_DIR_BASE_TYPE, ContentResolver.CURSOR_ITEM_BASE_TYPE);
        } else {
            throw new IllegalArgumentException("Unsupported URI " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // The writable handle is used even for reads, from the same helper the write methods use.
        SQLiteDatabase sqLiteDatabase = cacheDBHelper.getWritableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        final int uriCode = sUriMatcher.match(uri);
        if (uriCode % 2 != 0) {
            // Path segment 0 is the table name and segment 1 is the id, so .../draft/5 restricts
            // the query to _id=5.
            qb.appendWhere("_id=" + uri.getPathSegments().get(1));
        }
        qb.setTables(getTableName(uri));
        // An optional "limit" query parameter, e.g. ...?limit=20, is passed through as the SQL
        // LIMIT. When it is absent this is null and no limit applies.
        String restrict = uri.getQueryParameter("limit");

        // appendUser wraps the caller's selection, so only rows stored under the current uid are
        // returned.
        return qb.query(sqLiteDatabase, projection, appendUser(selection), selectionArgs,
                null, null, sortOrder, restrict);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase sqLiteDatabase = cacheDBHelper.getWritableDatabase();
        int count = 0;
        try {
            sqLiteDatabase.beginTransaction();
            String tableName = getTableName(uri);
            String selectionWithId;
            final int uriCode = sUriMatcher.match(uri);
            if (uriCode % 2 != 0) {
                String entry_id = uri.getPathSegments().get(1);
                // For an id URI, the id and any caller selection are combined, e.g. id 5 with
                // "read=0" gives "_id=5 AND (read=0)".
                selectionWithId = "_id=" + entry_id
                        + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
            } else {
                selectionWithId = selection;
            }
            if (selectionWithId == null) {
                // A missing selection becomes "1", which matches every row. Once appendUser adds
                // its filter, that clause removes all of the current account's rows in the table.
                selectionWithId = "1";
            }
            selectionWithId = appendUser(selectionWithId);
            count = sqLiteDatabase.delete(tableName, selectionWithId, selectionArgs);
            sqLiteDatabase.setTransactionSuccessful();
            // Observers are notified only when at least one row was removed.
            if (count > 0) {
                notifyUriChange(uri);
            }
        } finally {
            sqLiteDatabase.endTransaction();
        }
        return count;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase sqLiteDatabase = cacheDBHelper.getWritableDatabase();
        if (sqLiteDatabase == null) {
            throw new IllegalStateException("Couldn't open database for " + uri);
        }
        String tableName = getTableName(uri);
        sqLiteDatabase.beginTransaction();
        // Read once before the loop, so every row in the batch gets the same account id.
        final long userId = LocalPreferences.getUid(getContext());
        int count = 0;
        try {
            for (int i = 0; i < values.length; i++) {
                // Null entries are skipped and not counted. For example, three values with one
                // null and one failed insert return 1.
                if (values[i] != null) {
                    // The caller's ContentValues objects are changed in place by these two puts.
                    values[i].put("login_account", userId);
                    values[i].put("table_version", CacheDBHelper.DATABASE_VERSION);
                    // SQLiteDatabase.insert returns -1 on failure instead of throwing, so a failed
                    // row is just left out of the count.
                    if (sqLiteDatabase.insert(tableName, null, values[i]) != -1) {
                        count++;
                    }
                }
            }
            sqLiteDatabase.setTransactionSuccessful();
            if (count > 0) {
                notifyUriChange(uri);
            }
        } finally {
            sqLiteDatabase.endTransaction();
        }
        return count;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = null;
        if (FUNCTION_CACHE.equals(method)) {
            deleteTHENbulkInsert((Uri) extras.getParcelable("uri")
                    , extras.getString("selection")
                    , extras.getStringArray("selectionArgs")
                    , (ContentValues[]) extras.getParcelableArray("contentValues"));
        } else {
            return super.call(method, arg, extras);
        }
        return result;
    }

    /**
     * Replaces a set of cached rows. The delete and every insert share one transaction, so other
     * connections see either the old rows or the new ones, never a mix.
     */
    public synchronized void deleteTHENbulkInsert(Uri uri,
                                                  String selection, String[] selectionArgs, ContentValues[] values) {
        SQLiteDatabase sqLiteDatabase = cacheDBHelper.getWritableDatabase();
        if (sqLiteDatabase == null) {
            throw new IllegalStateException("Couldn't open db for " + uri);
        }
        String tableName = getTableName(uri);
        int numInserted = 0;
        int numDeleted = 0;
        final long userId = LocalPreferences.getUid(getContext());
        try {
            sqLiteDatabase.beginTransaction();
            String selectionWithId;
            final int uriCode = sUriMatcher.match(uri);
            // The selection is built the same way delete builds it: the id from an id URI, "1"
            // when empty, then the current-account filter.
            if (uriCode % 2 != 0) {
                String entry_id = uri.getPathSegments().get(1);
                selectionWithId = "_id=" + entry_id
                        + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
            } else {
                selectionWithId = selection;
            }
            if (selectionWithId == null) {
                selectionWithId = "1";
            }
            selectionWithId = appendUser(selectionWithId);
            // The delete only removes the current account's rows, so other accounts' cached rows
            // in the same table survive the replace.
            numDeleted = sqLiteDatabase.delete(tableName, selectionWithId, selectionArgs);
            // Inserts follow the same rules as bulkInsert: null entries are skipped, and each row
            // is stamped with the current uid and DATABASE_VERSION.
            for (int i = 0; i < values.length; i++) {
                if (values[i] != null) {
                    values[i].put("login_account", userId);
                    values[i].put("table_version", CacheDBHelper.DATABASE_VERSION);
                    if (sqLiteDatabase.insert(tableName, null, values[i]) != -1) {
                        numInserted++;
                    }
                }
            }
            sqLiteDatabase.setTransactionSuccessful();
            // Observers are notified when anything changed, whether the change was deletes,
            // inserts or both. For example, deleting 4 rows and inserting 0 still notifies.
            if (numInserted + numDeleted > 0) {
                notifyUriChange(uri);
            }
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase sqLiteDatabase = cacheDBHelper.getWritableDatabase();
        Uri ret = null;
        try {
            sqLiteDatabase.beginTransaction();
            long rowID = 0;
            String tableName = getTableName(uri);
            // The row is stamped with the current uid so that later queries, which filter on
            // login_account, can see it.
            values.put("login_account", LocalPreferences.getUid(getContext()));
            values.put("table_version", CacheDBHelper.DATABASE_VERSION);
            rowID = sqLiteDatabase.insert(tableName, null, values);
            sqLiteDatabase.setTransactionSuccessful();
            // A failed insert gives -1, so no URI is built, no notification is sent and null is
            // returned.
            if (rowID > -1) {
                // getUri returns the registered table URI without any id, so inserting into draft
                // as row 7 yields .../draft/7 even when the given URI already carried an id.
                ret = ContentUris.withAppendedId(getUri(uri), rowID);
                notifyUriChange(ret);
            }
        } finally {
            sqLiteDatabase.endTransaction();
        }
        return ret;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values,
                                   String selection, String[] selectionArgs) {
        SQLiteDatabase sqLiteDatabase = cacheDBHelper.getWritableDatabase();
        int count = 0;
        try {
            sqLiteDatabase.beginTransaction();
            String tableName = getTableName(uri);
            final int uriCode = sUriMatcher.match(uri);
            if (uriCode % 2 != 0) {
                String entry_id = uri.getPathSegments().get(1);
                // Unlike delete, a null selection is not replaced by "1" here. appendUser then
                // returns only the account filter, so every row of the current account is updated.
                selection = "_id=" + entry_id
                        + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : "");
            }
            selection = appendUser(selection);
            // Stamping login_account again keeps updated rows owned by the current account, and
            // table_version is refreshed to the current DATABASE_VERSION.
            values.put("login_account", LocalPreferences.getUid(getContext()));
            values.put("table_version", CacheDBHelper.DATABASE_VERSION);
            count = sqLiteDatabase.update(tableName, values, selection, selectionArgs);
            if (count > 0) {
                notifyUriChange(uri);
            }
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }
        return count;
    }

    /**
     * Prefixes the selection with the account filter. For example, uid 42 with "type=?" gives
     * "login_account=42 AND (type=?)". The parentheses stop an OR inside the caller's clause from
     * matching other accounts' rows, and a null or empty clause yields only "login_account=42".
     */
    private String appendUser(String where) {
        StringBuilder modifiedWhere = new StringBuilder();
        modifiedWhere.append("login_account");
        modifiedWhere.append('=');
        modifiedWhere.append(LocalPreferences.getUid(getContext()));
        if (where != null && where.length() > 0) {
            modifiedWhere.append(" AND ");
            modifiedWhere.append('(');
            modifiedWhere.append(where);
            modifiedWhere.append(')');
        }
        return modifiedWhere.toString();
    }

    private String getTableName(Uri uri) {
        // Shares the code-to-index rule with getType: the match code halved is the position in
        // sItems. Any URI not registered in the matcher is rejected with IllegalArgumentException.
        int match = sUriMatcher.match(uri);
        if (match >= 0) {
            return sItems.get(match / 2).tableName;
        } else {
            throw new IllegalArgumentException("Unsupported URI " + uri);
        }
    }

    private Uri getUri(Uri uri) {
        int match = sUriMatcher.match(uri);
        if (match >= 0) {
            // Both codes of an item map to its stored table URI, which drops any row id from the
            // URI passed in.
            return sItems.get(match / 2).uri;
        } else {
            throw new IllegalArgumentException("Unsupported URI " + uri);
        }
    }
}
