package com.taltevo.android.cache.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The cache database: one table for each that CacheProvider registers, all of one schema.
 */
public class CacheDBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "cache.db";
    /** The value that CacheProvider writes into table_version. */
    static final int DATABASE_VERSION = 92;

    private static CacheDBHelper sInstance;

    private final Context mContext;

    /** One helper for the application (a new application, as under a test host, gets its own). */
    public static synchronized CacheDBHelper getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != application) {
            sInstance = new CacheDBHelper(application);
        }
        return sInstance;
    }

    private CacheDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (CacheProvider.ProviderItem item : CacheProvider.sItems) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + item.tableName + " ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "login_account INTEGER, "
                    + "table_version INTEGER, "
                    + "api_key TEXT, "
                    + "json TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A cache: the old rows are dropped.
        for (CacheProvider.ProviderItem item : CacheProvider.sItems) {
            db.execSQL("DROP TABLE IF EXISTS " + item.tableName);
        }
        onCreate(db);
    }
}
