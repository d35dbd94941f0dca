/*
 * Persists offline-file records in the "offlinefile" SQLite table through the shared
 * DatabaseManager, keyed in practice by offline path plus user id. Instance methods write or
 * remove the row for one object, and the static select methods rebuild objects from cursor rows.
 * saveOrUpdate checks exists() and then picks insert or update, while insert itself falls back to
 * update when the database rejects the row. Each method first offers the call to PatchProxy with
 * changeQuickRedirect and returns the proxy's result instead of running its body when isSupported
 * is true. Two static upgrade methods add columns during schema migration.
 */
package com.zalsatec.baselibrary.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OfflineFile implements Serializable {
    public static final String COLUMN_BYTES = "_bytes";
    public static final String COLUMN_FROM = "_from";
    public static final String COLUMN_HASH = "_hash";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_IS_DIR = "_is_dir";
    public static final String COLUMN_NAME = "_name";
    public static final String COLUMN_NEID = "_neid";
    public static final String COLUMN_NSID = "_nsid";
    public static final String COLUMN_OFFLINE_PATH = "_offline_path";
    public static final String COLUMN_OFFLINE_TIME = "_offline_time";
    public static final String COLUMN_ONLINE_PATH = "_online_path";
    public static final String COLUMN_PATH_TYPE = "_path_type";
    public static final String COLUMN_PREFIX_NEID = "_prefix_neid";
    public static final String COLUMN_REFRESHING_STATE = "_refreshing_state";
    public static final String COLUMN_REV = "_rev";
    public static final String COLUMN_SHARE_TO_PERSONAL = "_share_to_personal";
    public static final String COLUMN_UID = "_uid";
    /**
     * Values stored in refreshing_state and the _refreshing_state column; a new object starts at
     * REFRESHING_STATE_REFRESHED (0).
     */
    public static final int REFRESHING_STATE_FAILED = 2;
    public static final int REFRESHING_STATE_REFRESHED = 0;
    public static final int REFRESHING_STATE_REFRESHING = 1;
    public static final String TABLE_NAME = "offlinefile";
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = -7960525244799697054L;
    /**
     * Sort option on the _offline_time column; getAll passes its string form as the ORDER BY
     * clause.
     */
    public static final FileEntity.SortOption sSortDateDESC = new FileEntity.SortOption("_offline_time", false);
    /**
     * A single manager instance, taken when the class loads and shared by every query, insert,
     * update and delete in this class.
     */
    private static DatabaseManager mDBManager = DatabaseManager.getInstance();
    /**
     * Never set by insert or select, so it stays null on objects built here.
     */
    public String id;
    public String uid;
    public String name;
    public String onlinePath;
    public String offlinePath;
    public long bytes;
    public String hash;
    public String offlineTime;
    public String pathType;
    public Boolean isDir;
    public String rev;
    /**
     * Starts at -1 until a caller sets it or select loads it.
     */
    public long neid;
    public Boolean shareToPersonal;
    public String from;
    public String prefix_neid;
    public int refreshing_state;
    /**
     * Not written by insert or update nor read by select, so it lives only on the in-memory
     * object.
     */
    public boolean check;
    /**
     * Neither insert, update nor select touches the _nsid column, so objects loaded by select keep
     * this empty default.
     */
    public String nsid;

    /**
     * Gives every String field except id a non-null default, so insert and update put no null
     * String into ContentValues unless a caller assigns one.
     */
    public OfflineFile() {
        this.id = null;
        this.uid = "";
        this.name = "";
        this.onlinePath = "";
        this.offlinePath = "";
        this.bytes = 0L;
        this.hash = "";
        this.offlineTime = "";
        this.pathType = "";
        this.isDir = false;
        this.rev = "";
        this.neid = -1L;
        this.shareToPersonal = true;
        this.from = "";
        this.prefix_neid = "";
        this.refreshing_state = REFRESHING_STATE_REFRESHED;
        this.check = false;
        this.nsid = "";
    }

    /**
     * Adds the _refreshing_state column during schema migration; SQLite rejects ADD COLUMN for a
     * column that already exists, so this must run once, on a table that lacks it.
     */
    public static void upgradeVersionTo27(SQLiteDatabase database) {
        if (PatchProxy.proxy(new Object[]{database}, null, changeQuickRedirect, true, 1827, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        database.execSQL("ALTER TABLE offlinefile ADD COLUMN " + COLUMN_REFRESHING_STATE + " " + "Integer");
    }

    /**
     * Adds the Text column _nsid during migration; as with upgradeVersionTo27, running it on a
     * table that already has the column makes execSQL throw.
     */
    public static void upgradeVersionTo33private(SQLiteDatabase database) {
        if (PatchProxy.proxy(new Object[]{database}, null, changeQuickRedirect, true, 1828, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        database.execSQL("ALTER TABLE offlinefile ADD COLUMN " + COLUMN_NSID + " " + "Text");
    }

    public void delete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1826, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Matches on this object's offline path and the global ContextBase.userId, not this.uid,
        // so only the current user's row for that path is removed.
        mDBManager.delete(TABLE_NAME, "_offline_path=? AND _uid=?", new String[]{this.offlinePath, ContextBase.userId});
    }

    public String desc() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1822, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Joins offlineTime and FileSizeUtil.formatSize(bytes) with two spaces; an empty
        // offlineTime leaves the result starting with those spaces.
        return this.offlineTime + "  " + FileSizeUtil.formatSize(this.bytes);
    }

    public boolean exists() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1820, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (select(this.offlinePath) != null) {
            return true;
        } else {
            return false;
        }
    }

    public void insert() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1824, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Neither _id nor _nsid is put into the values for the new row.
        ContentValues contentValues = new ContentValues();
        contentValues.put("_uid", this.uid);
        contentValues.put("_name", this.name);
        contentValues.put("_online_path", this.onlinePath);
        contentValues.put("_offline_path", this.offlinePath);
        contentValues.put("_bytes", Long.valueOf(this.bytes));
        contentValues.put("_hash", this.hash);
        contentValues.put("_offline_time", this.offlineTime);
        contentValues.put("_path_type", this.pathType);
        contentValues.put("_is_dir", this.isDir);
        contentValues.put("_rev", this.rev);
        contentValues.put("_neid", Long.valueOf(this.neid));
        contentValues.put("_share_to_personal", this.shareToPersonal);
        contentValues.put("_from", this.from);
        contentValues.put("_prefix_neid", this.prefix_neid);
        contentValues.put("_refreshing_state", Integer.valueOf(this.refreshing_state));
        // An insert failure means the row already exists
        if (mDBManager.insert(TABLE_NAME, contentValues) == -1) {
            // The fallback update targets the row with this offlinePath and this.uid; if no such
            // row exists, it changes nothing.
            update();
        }
    }

    public void saveOrUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1821, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // exists() queries with the current user id; insert still handles a duplicate by falling
        // back to update when the database returns -1.
        if (exists()) {
            update();
        } else {
            insert();
        }
    }

    public void update() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1825, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unlike delete and select, the key here uses this.uid rather than ContextBase.userId.
        // _uid and _offline_path are left out of the values, so the row's key columns are never
        // changed by an update.
        String[] whereArgs = {this.offlinePath, this.uid};
        ContentValues contentValues = new ContentValues();
        contentValues.put("_name", this.name);
        contentValues.put("_online_path", this.onlinePath);
        contentValues.put("_bytes", Long.valueOf(this.bytes));
        contentValues.put("_hash", this.hash);
        contentValues.put("_offline_time", this.offlineTime);
        contentValues.put("_path_type", this.pathType);
        contentValues.put("_is_dir", this.isDir);
        contentValues.put("_rev", this.rev);
        contentValues.put("_neid", Long.valueOf(this.neid));
        contentValues.put("_share_to_personal", this.shareToPersonal);
        contentValues.put("_from", this.from);
        contentValues.put("_prefix_neid", this.prefix_neid);
        contentValues.put("_refreshing_state", Integer.valueOf(this.refreshing_state));
        mDBManager.update(TABLE_NAME, contentValues, "_offline_path=? AND _uid=?", whereArgs);
    }

    /**
     * Passes a null selection and null args, so this delete has none of the path or user filter
     * that delete() applies.
     */
    public static void deleteAll() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1819, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mDBManager.delete(TABLE_NAME, null, null);
    }

    public static List<OfflineFile> getAll() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1817, new Class[0], List.class);
        // Restricts rows to ContextBase.userId and orders them by sSortDateDESC; when the user has
        // no rows the result is an empty list, not null.
        return proxy.isSupported ? (List) proxy.result : select("_uid=?", new String[]{ContextBase.userId}, null, null, sSortDateDESC.toString(), null);
    }

    public static OfflineFile select(String offlinePath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{offlinePath}, null, changeQuickRedirect, true, 1818, new Class[]{String.class}, OfflineFile.class);
        if (proxy.isSupported) {
            return (OfflineFile) proxy.result;
        }
        // When several rows share the path for this user, the first one in query order is
        // returned; no match yields null rather than an empty object.
        List<OfflineFile> files = select("_offline_path=? AND _uid=?", new String[]{offlinePath, ContextBase.userId}, null, null, null, null);
        if (files.size() == 0) {
            return null;
        }
        return files.get(0);
    }

    /**
     * Passes its arguments straight to the manager's query with a null projection, so every column
     * is fetched, and turns each row into a new OfflineFile.
     */
    public static List<OfflineFile> select(String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{selection, selectionArgs, groupBy, having, orderBy, limit}, null, changeQuickRedirect, true, 1823, new Class[]{String.class, String[].class, String.class, String.class, String.class, String.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        Cursor cursor = mDBManager.query(TABLE_NAME, null, selection, selectionArgs, groupBy, having, orderBy, limit);
        ArrayList<OfflineFile> offlineFiles = new ArrayList<>();
        while (cursor.moveToNext()) {
            OfflineFile offlineFile = new OfflineFile();
            // Columns are looked up by name on each row; _id and _nsid are not read, so those
            // fields keep their constructor defaults.
            offlineFile.uid = cursor.getString(cursor.getColumnIndex("_uid"));
            offlineFile.name = cursor.getString(cursor.getColumnIndex("_name"));
            offlineFile.onlinePath = cursor.getString(cursor.getColumnIndex("_online_path"));
            offlineFile.offlinePath = cursor.getString(cursor.getColumnIndex("_offline_path"));
            offlineFile.bytes = cursor.getLong(cursor.getColumnIndex("_bytes"));
            offlineFile.hash = cursor.getString(cursor.getColumnIndex("_hash"));
            offlineFile.offlineTime = cursor.getString(cursor.getColumnIndex("_offline_time"));
            offlineFile.pathType = cursor.getString(cursor.getColumnIndex("_path_type"));
            // Booleans are stored as integers, and any non-zero value maps to true: 1 gives true
            // and 0 gives false.
            offlineFile.isDir = cursor.getInt(cursor.getColumnIndex("_is_dir")) != 0;
            offlineFile.rev = cursor.getString(cursor.getColumnIndex("_rev"));
            offlineFile.neid = cursor.getLong(cursor.getColumnIndex("_neid"));
            offlineFile.shareToPersonal = cursor.getInt(cursor.getColumnIndex("_share_to_personal")) != 0;
            offlineFile.from = cursor.getString(cursor.getColumnIndex("_from"));
            offlineFile.prefix_neid = cursor.getString(cursor.getColumnIndex("_prefix_neid"));
            offlineFile.refreshing_state = cursor.getInt(cursor.getColumnIndex("_refreshing_state"));
            offlineFiles.add(offlineFile);
        }
        cursor.close();
        return offlineFiles;
    }
}
