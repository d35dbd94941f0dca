/*
 * Creates the app's tables when the database is first created and passes the base class's delete,
 * insert, query and update calls straight to SQLite. Each of the eight statements uses CREATE
 * TABLE IF NOT EXISTS, so only missing tables are made and an existing table keeps its columns
 * even if its statement here changes. Writes go through getWritableDatabase and queries through
 * getReadableDatabase, each fetched at call time rather than held in a field.
 */
package com.zalsatec.model.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.OfflineFile;
import com.zalsatec.baselibrary.model.UploadedFileInfo;
import com.zalsatec.baselibrary.model.database.TransportOpenHelper;
import com.zalsatec.baselibrary.model.trans.PartInfo;
import com.zalsatec.baselibrary.model.trans.TaskInfo;

/**
 * The app's database (transport.db): the folder cache, favourites and recent files, offline
 * copies, uploaded files and the transfer tasks with their parts and their places on the device
 * (taskrelation: the row id is the task's id), and the edit records of files edited on the device
 * (editdata). Each table holds the columns its model reads and writes, numbers as INTEGER so that lookups by a number given as text match.
 */
public class TransportDatabaseHelper extends TransportOpenHelper {

    public TransportDatabaseHelper(Context context) {
        super(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Table names come from the model classes' TABLE_NAME constants, and the column names are
        // the ones those models read and write; _id autoincrements, so each new row gets a fresh
        // key.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + FileEntity.TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _access_mode INTEGER, _access_restriction INTEGER, _authable INTEGER, _being_Edited TEXT, _bookmark_id INTEGER, _bytes INTEGER, _comment_num INTEGER, _creator TEXT, _creator_uid TEXT, _cursor TEXT, _delivery_code TEXT, _dir_type INTEGER, _folder_dc_type INTEGER, _from TEXT, _has_docs_lock INTEGER, _has_more INTEGER, _has_more_version INTEGER, _hash TEXT, _is_bookmark INTEGER, _is_deleted INTEGER, _is_dir INTEGER, _is_shared INTEGER, _is_team INTEGER, _is_virus INTEGER, _lock_uid TEXT, _modified TEXT, _name TEXT, _neid INTEGER, _nsid TEXT, _order INTEGER, _parent TEXT, _parent_neid TEXT, _path TEXT, _path_type TEXT, _prefix_neid TEXT, _region_id INTEGER, _rev TEXT, _share_dir INTEGER, _share_to_personal INTEGER, _sub_path TEXT, _team_id TEXT, _updator TEXT, _utime TEXT, _version TEXT)");
        // Holds both underscored columns and plain-named ones such as mName and isDelete; a column
        // added or dropped here reaches only databases created afresh.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Favorite.TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _access_mode INTEGER, _being_Edited TEXT, _bytes INTEGER, _collection INTEGER, _comment_num TEXT, _creator_uid TEXT, _ctime TEXT, _delivery_code TEXT, _dir_type INTEGER, _folder_dc_type INTEGER, _from TEXT, _hash TEXT, _is_delete INTEGER, _is_dir INTEGER, _is_shared INTEGER, _is_team INTEGER, _latest_time TEXT, _lock_uid TEXT, _modified TEXT, _name TEXT, _neid INTEGER, _nsid TEXT, _online_id INTEGER, _path TEXT, _path_type TEXT, _prefix_neid TEXT, _recent_browse INTEGER, _recent_file_type INTEGER, _rev TEXT, _share_to_personal INTEGER, _state INTEGER, _title TEXT, _type INTEGER, _uid TEXT, _version TEXT, access_mode INTEGER, column_favorite_link_date TEXT, column_favorite_link_persion TEXT, delivery_code TEXT, hash TEXT, isDelete INTEGER, mBytesSize INTEGER, mHasUpdate INTEGER, mIsDir INTEGER, mModifyTime TEXT, mName TEXT, mPath TEXT, rev TEXT, userId TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + OfflineFile.TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _bytes INTEGER, _from TEXT, _hash TEXT, _is_dir INTEGER, _name TEXT, _neid INTEGER, _nsid TEXT, _offline_path TEXT, _offline_time TEXT, _online_path TEXT, _path_type TEXT, _prefix_neid TEXT, _refreshing_state INTEGER, _rev TEXT, _share_to_personal INTEGER, _uid TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + UploadedFileInfo.TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _native_path TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + PartInfo.TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _hash TEXT, _length INTEGER, _offset INTEGER, _progress INTEGER, _seq INTEGER, _tid TEXT, _uid TEXT)");
        // This table declares no primary key, so SQLite's hidden rowid is its only built-in key
        // and duplicate id values are not refused.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TaskInfo.TABLE_NAME + " (_completed_time TEXT, _from TEXT, _hash TEXT, _neid INTEGER, _nsid TEXT, _path_type TEXT, _prefix_neid TEXT, _share_to_personal INTEGER, column_extract_password TEXT, column_is_extract_task INTEGER, direction TEXT, error TEXT, id TEXT, is_approve INTEGER, is_folder_task INTEGER, is_oldversion_download INTEGER, is_online_task TEXT, is_url_task INTEGER, length INTEGER, link_delivery_code TEXT, link_download_url TEXT, link_metadata_url TEXT, local_path TEXT, position INTEGER, remote_url TEXT, rev TEXT, rid INTEGER, state INTEGER, time INTEGER, uid TEXT, upload_base_url TEXT, upload_name TEXT, version TEXT)");
        // Column names mix styles (remotePath, file_from, prefix_neid); queries must spell them
        // exactly as written here.
        db.execSQL("CREATE TABLE IF NOT EXISTS taskrelation (id INTEGER PRIMARY KEY AUTOINCREMENT, pid INTEGER, uid TEXT, isDir INTEGER, name TEXT, local_path TEXT, remotePath TEXT, pathType TEXT, file_from TEXT, prefix_neid TEXT)");
        // editdata's name is written out as a literal rather than taken from a constant, so any
        // code reading it must use the same text.
        db.execSQL("CREATE TABLE IF NOT EXISTS editdata (_id INTEGER PRIMARY KEY AUTOINCREMENT, _uid TEXT, _name TEXT, _path TEXT, _parent_url TEXT, _rev TEXT, _bytes INTEGER, _hash TEXT, _neid INTEGER, _path_type TEXT, _share_to_personal INTEGER, _from TEXT, _prefix_neid TEXT)");
    }

    @Override
    public int delete(String table, String whereClause, String[] whereArgs) {
        // Returns the number of rows removed; a null whereClause removes every row of the table.
        return getWritableDatabase().delete(table, whereClause, whereArgs);
    }

    @Override
    public long insert(String table, ContentValues contentValues) {
        // No nullColumnHack is given, so an empty ContentValues makes the insert fail and return
        // -1; otherwise it returns the new row id.
        return getWritableDatabase().insert(table, null, contentValues);
    }

    @Override
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        // The caller owns the returned Cursor and must close it.
        return getReadableDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    @Override
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        // Returns the number of rows changed; a null whereClause updates every row.
        return getWritableDatabase().update(table, values, whereClause, whereArgs);
    }
}
