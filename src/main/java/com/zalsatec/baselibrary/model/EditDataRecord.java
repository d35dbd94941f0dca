/*
 * Persists rows of the editdata SQLite table through the shared DatabaseManager, one row per file
 * with its path, revision, size, hash and identifiers. The static finders build a WHERE clause and
 * hand it to query, which turns each cursor row into a record; the finders then return the first
 * match or null. save calls exists, which runs a finder, and then picks update or insert. insert
 * falls back to update when the database rejects the row. The two static column methods alter the
 * table schema and must have run before query can read all its columns. Each method first lets
 * PatchProxy answer the call and returns that answer when it reports support.
 */
package com.zalsatec.baselibrary.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class EditDataRecord {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every static and instance method, so all records read and write through one
     * manager instance.
     */
    private static DatabaseManager dbManager = DatabaseManager.getInstance();

    public String userId = "";
    public String name = "";
    public String path = "";
    public String parentUrl = "";
    public String rev = "";
    public long bytes = 0;
    public String hash = "";
    public long neid = 0;
    public String pathType = "";
    /**
     * Stored as an integer column and read back as true for any nonzero value.
     */
    public Boolean shareToPersonal = true;
    public String from = "";
    public String prefixNeid = "";
    public boolean active = true;
    public String note = "";

    public static EditDataRecord findByPath(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 1661, new Class[]{String.class},
                EditDataRecord.class);
        if (result.isSupported) {
            return (EditDataRecord) result.result;
        }

        // Scoped to the signed-in user from ContextBase, not to the userId field of any record.
        List<EditDataRecord> records = query("_path=? AND _uid=?", new String[]{path, ContextBase.userId}, null, null, null, null);
        // An empty result means no row for this path. When several rows match, the first one the
        // cursor returns wins, since no ordering is applied.
        if (records.size() == 0)
            return null;
        return records.get(0);
    }

    public static EditDataRecord findByPathTypeAndNeid(String path, String pathType, long neid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path, pathType, new Long(neid)}, null, changeQuickRedirect, true, 1662,
                new Class[]{String.class, String.class, Long.TYPE}, EditDataRecord.class);
        if (result.isSupported) {
            return (EditDataRecord) result.result;
        }
        // The neid is bound as its decimal text, so 42 becomes "42".
        List<EditDataRecord> records = query("_path=? AND _path_type=? AND _neid=? AND _uid=?", new String[]{path, pathType, Long.toString(neid), ContextBase
                .userId}, null, null, null, null);
        if (records.size() == 0)
            return null;
        return records.get(0);
    }

    public static List<EditDataRecord> query(String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{selection, selectionArgs, groupBy, having, orderBy, limit}, null, changeQuickRedirect,
                true, 1665, new Class[]{String.class, String[].class, String.class, String.class, String.class, String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        // Passing null as the column list selects every column, which the mapping below relies on.
        Cursor cursor = dbManager.query("editdata", null,
                selection, selectionArgs, groupBy, having, orderBy, limit);

        List<EditDataRecord> editDataRecords = new ArrayList<>();
        while (cursor.moveToNext()) {
            EditDataRecord record = new EditDataRecord();
            // Each of the twelve columns is looked up by name. A column missing from the schema
            // gives index -1, so the column methods below must have added it first.
            record.userId = cursor.getString(cursor.getColumnIndex("_uid"));
            record.name = cursor.getString(cursor.getColumnIndex("_name"));
            record.path = cursor.getString(cursor.getColumnIndex("_path"));
            record.parentUrl = cursor.getString(cursor.getColumnIndex("_parent_url"));
            record.rev = cursor.getString(cursor.getColumnIndex("_rev"));
            record.bytes = cursor.getLong(cursor.getColumnIndex("_bytes"));
            record.hash = cursor.getString(cursor.getColumnIndex("_hash"));
            record.neid = cursor.getLong(cursor.getColumnIndex("_neid"));
            record.pathType = cursor.getString(cursor.getColumnIndex("_path_type"));
            record.shareToPersonal = cursor.getInt(cursor.getColumnIndex("_share_to_personal")) != 0;
            record.from = cursor.getString(cursor.getColumnIndex("_from"));
            record.prefixNeid = cursor.getString(cursor.getColumnIndex("_prefix_neid"));
            editDataRecords.add(record);
        }
        // Closing here releases the cursor once every row is copied; the returned list holds no
        // link to it.
        cursor.close();
        return editDataRecords;
    }

    public void save() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1664, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Existence is decided by path, pathType and neid under the current user. update, however,
        // targets rows by path and this record's userId.
        if (exists()) {
            update();
        } else {
            insert();
        }
    }

    public boolean exists() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1663, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // True as soon as any row matches; the other fields of that row are not compared.
        if (findByPathTypeAndNeid(path, pathType, neid) != null)
            return true;
        else
            return false;
    }

    public void insert() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1666, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Every stored column is written, including _uid, _path and _parent_url, which update
        // leaves untouched.
        ContentValues contentValues = new ContentValues();
        contentValues.put("_uid", userId);
        contentValues.put("_name", name);
        contentValues.put("_path", path);
        contentValues.put("_parent_url", parentUrl);
        contentValues.put("_rev", rev);
        contentValues.put("_bytes", bytes);
        contentValues.put("_hash", hash);
        contentValues.put("_neid", neid);
        contentValues.put("_path_type", pathType);
        contentValues.put("_share_to_personal", shareToPersonal);
        contentValues.put("_from", from);
        contentValues.put("_prefix_neid", prefixNeid);
        // A result of -1 is the failed-insert value of SQLite inserts, for example on a constraint
        // clash. In that case the same values are written by update instead.
        if (dbManager.insert("editdata", contentValues) == -1)
            update();
    }

    public void update() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1667, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Rows are matched on path and owner, so if path differs from the stored row, no row
        // matches and nothing is written.
        String where = "_path=? AND _uid=?";
        String[] whereArgs = new String[]{path, userId};

        // _uid, _path and _parent_url are left out, so the row keeps its owner, path and parent.
        ContentValues contentValues = new ContentValues();
        contentValues.put("_name", name);
        contentValues.put("_rev", rev);
        contentValues.put("_bytes", bytes);
        contentValues.put("_hash", hash);
        contentValues.put("_neid", neid);
        contentValues.put("_path_type", pathType);
        contentValues.put("_share_to_personal", shareToPersonal);
        contentValues.put("_from", from);
        contentValues.put("_prefix_neid", prefixNeid);
        dbManager.update("editdata", contentValues, where, whereArgs);
    }

    public void delete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1668, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Deletion goes by neid and owner only, so every row of this user with the same neid is
        // removed, whatever its path.
        String where = "_neid=? AND _uid=?";
        String[] whereArgs = new String[]{Long.toString(neid), userId};
        dbManager.delete("editdata", where, whereArgs);
    }

    /**
     * Each ALTER TABLE adds one column and throws an SQL error if that column already exists. This
     * must therefore run only against a table lacking all four columns, since an error on one
     * statement stops the rest.
     */
    public static void addSyncColumns(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1669, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }

        String altSqlNeid = "ALTER TABLE editdata ADD COLUMN _neid Integer";
        db.execSQL(altSqlNeid);

        String altSqlPathType = "ALTER TABLE editdata ADD COLUMN _path_type Text";
        db.execSQL(altSqlPathType);

        String altSqlShareToPersonal = "ALTER TABLE editdata ADD COLUMN _share_to_personal Integer";
        db.execSQL(altSqlShareToPersonal);

        String altSqlFrom = "ALTER TABLE editdata ADD COLUMN _from Integer";
        db.execSQL(altSqlFrom);
    }

    /**
     * Same rule as addSyncColumns: running it on a table that already has _prefix_neid throws.
     */
    public static void addPrefixNeidColumn(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1670, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }

        String altSqlPrefixNeidColumn = "ALTER TABLE editdata ADD COLUMN _prefix_neid Text";
        db.execSQL(altSqlPrefixNeidColumn);
    }
}
