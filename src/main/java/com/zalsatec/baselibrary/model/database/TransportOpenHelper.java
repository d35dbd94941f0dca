/*
 * Base SQLiteOpenHelper bound to the file transport.db at version 41. It leaves query, insert,
 * update and delete abstract so a subclass supplies them, and DatabaseManager calls them through
 * it. onCreate and onUpgrade are empty here, so schema creation and migration happen only if a
 * subclass overrides them.
 */
package com.zalsatec.baselibrary.model.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class TransportOpenHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "transport.db";
    /**
     * SQLiteOpenHelper compares this number with the one stored in the file when the database
     * opens. Raising it makes onUpgrade run.
     */
    private static final int DATABASE_VERSION = 41;
    protected static String TAG;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Protected, so subclasses share this one tag value.
        TAG = "zalsatec:database";
    }

    public abstract int delete(String table, String whereClause, String[] whereArgs);

    public abstract long insert(String table, ContentValues contentValues);

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public abstract Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit);

    public abstract int update(String table, ContentValues values, String whereClause, String[] whereArgs);

    /**
     * Binds every subclass to the same file name and version. The null argument selects the
     * default cursor factory.
     */
    public TransportOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

}
