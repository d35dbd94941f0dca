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
 * The app's database (transport.db): the cached file metadata, favourites and recent files,
 * offline files, uploaded files and the transfer tasks with their parts. Each table has the
 * columns its model reads and writes, without declared types, plus an _id row key. Every table
 * operation runs on the writable database.
 */
public class TransportDatabaseHelper extends TransportOpenHelper {

    public TransportDatabaseHelper(Context context) {
        super(context);
    }

    private static void createTable(SQLiteDatabase db, String table, String columns) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + columns + ")");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db, FileEntity.TABLE_NAME,
                "_access_mode, _access_restriction, _authable, _being_Edited, _bookmark_id, _bytes, "
                + "_comment_num, _creator, _creator_uid, _cursor, _delivery_code, _dir_type, "
                + "_folder_dc_type, _from, _has_docs_lock, _has_more, _has_more_version, _hash, "
                + "_is_bookmark, _is_deleted, _is_dir, _is_shared, _is_team, _is_virus, _lock_uid, "
                + "_modified, _name, _neid, _nsid, _order, _parent, _parent_neid, _path, _path_type, "
                + "_prefix_neid, _region_id, _rev, _share_dir, _share_to_personal, _sub_path, _team_id, "
                + "_updator, _utime, _version");
        createTable(db, Favorite.TABLE_NAME,
                "_access_mode, _being_Edited, _bytes, _collection, _comment_num, _creator_uid, _ctime, "
                + "_delivery_code, _dir_type, _folder_dc_type, _from, _hash, _is_delete, _is_dir, "
                + "_is_shared, _is_team, _latest_time, _lock_uid, _modified, _name, _neid, _nsid, "
                + "_online_id, _path, _path_type, _prefix_neid, _recent_browse, _recent_file_type, _rev, "
                + "_share_to_personal, _state, _title, _type, _uid, _version, column_favorite_link_date, "
                + "column_favorite_link_persion");
        createTable(db, OfflineFile.TABLE_NAME,
                "_bytes, _from, _hash, _is_dir, _name, _neid, _nsid, _offline_path, _offline_time, "
                + "_online_path, _path_type, _prefix_neid, _refreshing_state, _rev, _share_to_personal, "
                + "_uid");
        createTable(db, UploadedFileInfo.TABLE_NAME,
                "_native_path");
        createTable(db, PartInfo.TABLE_NAME,
                "_hash, _length, _offset, _progress, _seq, _tid, _uid");
        createTable(db, TaskInfo.TABLE_NAME,
                "_completed_time, _from, _hash, _neid, _nsid, _path_type, _prefix_neid, "
                + "_share_to_personal, column_extract_password, column_is_extract_task, direction, error, "
                + "id, is_approve, is_folder_task, is_oldversion_download, is_online_task, is_url_task, "
                + "length, link_delivery_code, link_download_url, link_metadata_url, local_path, position, "
                + "remote_url, rev, rid, state, time, uid, upload_base_url, upload_name, version");
    }

    /**
     * An older database is dropped and made anew: the tables cache what the server holds and
     * the transfer list.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : new String[]{FileEntity.TABLE_NAME, Favorite.TABLE_NAME, OfflineFile.TABLE_NAME,
                UploadedFileInfo.TABLE_NAME, PartInfo.TABLE_NAME, TaskInfo.TABLE_NAME}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    @Override
    public int delete(String table, String whereClause, String[] whereArgs) {
        return getWritableDatabase().delete(table, whereClause, whereArgs);
    }

    @Override
    public long insert(String table, ContentValues contentValues) {
        return getWritableDatabase().insert(table, null, contentValues);
    }

    @Override
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy,
                        String having, String orderBy, String limit) {
        return getWritableDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

    @Override
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return getWritableDatabase().update(table, values, whereClause, whereArgs);
    }
}
