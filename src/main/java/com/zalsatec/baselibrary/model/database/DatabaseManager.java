/*
 * Holds one process-wide wrapper around a TransportOpenHelper and passes query, insert, update and
 * delete calls to it, returning whatever the helper returns. init must run before getInstance,
 * because getInstance returns null until then. Later init calls keep the first helper and ignore
 * their argument. Each method first asks Robust's PatchProxy whether a loaded patch replaces it.
 * If one does, the patch's result is returned and the helper is never called.
 */
package com.zalsatec.baselibrary.model.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DatabaseManager {
    /**
     * Set once by init and never cleared, so the first helper passed in stays in use for the life
     * of the process.
     */
    private static DatabaseManager instance;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Does all the real database work. Every method below delegates to it unless a patch takes
     * over.
     */
    private TransportOpenHelper helper;

    private DatabaseManager(TransportOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * If a patch handles init, instance is left untouched.
     */
    public static void init(TransportOpenHelper helper) {
        if (PatchProxy.proxy(new Object[]{helper}, null, changeQuickRedirect, true, 1851, new Class[]{TransportOpenHelper.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first call creates the instance. For example, init(a) then init(b) leaves every
        // caller using a.
        if (instance == null) {
            instance = new DatabaseManager(helper);
        }
    }

    /**
     * Returns null until init has been called.
     */
    public static DatabaseManager getInstance() {
        return instance;
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
              String groupBy, String having, String orderBy, String limit) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{table, columns, selection, selectionArgs, groupBy, having, orderBy, limit}, this, changeQuickRedirect, false, 1852, new Class[]{String.class, String[].class, String.class, String[].class, String.class, String.class, String.class, String.class}, Cursor.class);
        if (proxy.isSupported) {
            return (Cursor) proxy.result;
        }
        // Arguments pass through unchanged to the subclass's query. The caller owns the returned
        // Cursor and must close it.
        return helper.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    public long insert(String table, ContentValues values) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{table, values}, this, changeQuickRedirect, false, 1853, new Class[]{String.class, ContentValues.class}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // Returns whatever the subclass's insert returns.
        return helper.insert(table, values);
    }

    public int update(String table, ContentValues values, String whereClause,
                String[] whereArgs) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{table, values, whereClause, whereArgs}, this, changeQuickRedirect, false, 1854, new Class[]{String.class, ContentValues.class, String.class, String[].class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The result is the subclass's own count.
        return helper.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{table, whereClause, whereArgs}, this, changeQuickRedirect, false, 1855, new Class[]{String.class, String.class, String[].class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return helper.delete(table, whereClause, whereArgs);
    }

    /**
     * Goes around the table methods and hands out the raw SQLiteDatabase.
     */
    public SQLiteDatabase getDatabase() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1856, new Class[0], SQLiteDatabase.class);
        if (proxy.isSupported) {
            return (SQLiteDatabase) proxy.result;
        }
        // SQLiteOpenHelper opens or creates the file on first use, which may run onCreate or
        // onUpgrade at that moment.
        return helper.getReadableDatabase();
    }

}
