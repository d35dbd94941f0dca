/*
 * Persists and transfers one block of a chunked upload: where the block lies in the file, how much
 * of it has been sent and its hash. Rows live in the "part" table through the shared
 * DatabaseManager. They are looked up by task id (tid) and user id (uid), and seq identifies the
 * block within a task. Callers insert one row per block, record progress with update, reload
 * blocks with selectAll and remove a task's blocks with deleteAll. The same fields also travel
 * through Serializable and Parcelable, and the Parcel write and read orders must stay identical.
 */
package com.zalsatec.baselibrary.model.trans;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分块上传中的一个part，记录块在文件中的位置和上传进度.
 */
public class PartInfo implements Serializable, Parcelable {
    /**
     * Fixed value, so Java serialization keeps accepting stored instances after the class changes.
     * Changing it makes previously serialized objects fail to deserialize.
     */
    private static final long serialVersionUID = -8145425632796640226L;

    public static final String TABLE_NAME = "part";
    // 基本字段，自增id
    public static final String COLUMN_ID = "_id";
    /**
     * Task and user keys. Every lookup, update and delete in this class filters on both.
     */
    public static final String COLUMN_TID = "_tid";
    public static final String COLUMN_UID = "_uid";
    // 块在文件的offset
    public static final String COLUMN_OFFSET = "_offset";
    // 块的大小
    public static final String COLUMN_LENGTH = "_length";
    // 块已上传的大小
    public static final String COLUMN_PROGRESS = "_progress";
    // 块在整个文件中的序号
    public static final String COLUMN_SEQ = "_seq";
    // 块的哈希值
    public static final String COLUMN_HASH = "_hash";

    // 一块的大小为4M
    public static final long FILE_BLOCK_SIZE = 4 * 1024 * 1024;

    /**
     * One DatabaseManager, obtained when the class loads and shared by every database method here.
     */
    private static DatabaseManager mDBManager = DatabaseManager.getInstance();
    /**
     * Row id from the _id column. insert never writes it; only select and the Parcel constructor
     * fill it.
     */
    public int id;
    // 标示属于哪个任务
    public String tid;
    public String uid;
    // 起始位置在文件中的offset
    public long offset;
    // 长度
    public long length;
    // 进度
    public long progress = 0;
    // 序号
    public int seq;
    /**
     * Stored and copied as given; nothing in this class computes the hash.
     */
    public String hash;

    /**
     * Deletes every block row of the task. The argument array lists uid before tid to match the
     * placeholder order of the where clause.
     */
    public static void deleteAll(String tid, String uid) {
        if (PatchProxy.proxy(new Object[]{tid, uid}, null, changeQuickRedirect, true, 1887, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String whereClause = COLUMN_UID + "=? AND " + COLUMN_TID + "=?";
        String whereArgs[] = {uid, tid};

        mDBManager.delete(TABLE_NAME, whereClause, whereArgs);
    }

    /**
     * Runs DatabaseManager.query on the part table, passing the arguments through unchanged; null
     * means no such clause. Each cursor row becomes a PartInfo, with columns looked up by name.
     * The cursor is closed once every row has been read, and an empty result gives an empty list.
     */
    public static List<PartInfo> select(String selection, String selectArgs[],
                                        String groupBy, String having, String orderBy, String limit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{selection, selectArgs, groupBy, having, orderBy, limit}, null, changeQuickRedirect, true, 1884, new Class[]{String.class, String[].class, String.class, String.class, String.class, String.class}, List.class);
        if (result.isSupported) {
            return (List<PartInfo>) result.result;
        }
        Cursor cursor = mDBManager.query(TABLE_NAME, null, selection, selectArgs, groupBy, having, orderBy, limit);

        List<PartInfo> retList = new ArrayList<>();

        while (cursor.moveToNext()) {
            PartInfo info = new PartInfo();
            info.id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
            info.tid = cursor.getString(cursor.getColumnIndex(COLUMN_TID));
            info.uid = cursor.getString(cursor.getColumnIndex(COLUMN_UID));
            info.offset = cursor.getLong(cursor.getColumnIndex(COLUMN_OFFSET));
            info.length = cursor.getLong(cursor.getColumnIndex(COLUMN_LENGTH));
            info.progress = cursor.getLong(cursor.getColumnIndex(COLUMN_PROGRESS));
            info.seq = cursor.getInt(cursor.getColumnIndex(COLUMN_SEQ));
            info.hash = cursor.getString(cursor.getColumnIndex(COLUMN_HASH));
            retList.add(info);
        }
        cursor.close();
        return retList;
    }

    /**
     * Returns the task's blocks ordered by _id, which is insertion order and not necessarily seq
     * order.
     */
    public static List<PartInfo> selectAll(String tid, String uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tid, uid}, null, changeQuickRedirect, true, 1883, new Class[]{String.class, String.class}, List.class);
        if (result.isSupported) {
            return (List<PartInfo>) result.result;
        }
        String selection = PartInfo.COLUMN_UID + "=? AND " + PartInfo.COLUMN_TID + "=?";
        String selectArgs[] = new String[]{uid, tid};

        String groupBy = null;
        String having = null;
        String orderBy = PartInfo.COLUMN_ID;
        String limit = null;

        return PartInfo.select(selection, selectArgs, groupBy, having, orderBy, limit);
    }

    /**
     * Drops the part table outright, losing all saved block progress. DROP TABLE without IF EXISTS
     * fails when the table is absent.
     */
    public static void upgradeVersion10(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1889, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        db.execSQL("DROP TABLE " + TABLE_NAME);
    }

    /**
     * Writes every field except id, leaving the id column to the database. Inserting the same
     * block twice stores two rows, and update then changes both, because it matches on seq, tid
     * and uid.
     */
    public void insert() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1885, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_TID, tid);
        values.put(COLUMN_UID, uid);
        values.put(COLUMN_OFFSET, offset);
        values.put(COLUMN_LENGTH, length);
        values.put(COLUMN_PROGRESS, progress);
        values.put(COLUMN_SEQ, seq);
        values.put(COLUMN_HASH, hash);

        mDBManager.insert(TABLE_NAME, values);
    }

    /**
     * A block counts as done only when length and progress are both non-zero and equal. Length
     * 4194304 with progress 4194304 gives true. Length 0 with progress 0 gives false, and so does
     * progress 4194304 against length 1048576.
     */
    public boolean isCompleted() {
        if (this.length == 0 || this.progress == 0) {
            return false;
        } else {
            return this.length == this.progress;
        }
    }

    /**
     * Finds rows by seq, tid and uid and rewrites offset, length, progress and hash. id, seq, tid
     * and uid themselves are never changed here.
     */
    public void update() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1886, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String whereClause = COLUMN_SEQ + "=? AND " + COLUMN_TID + "=? AND " + COLUMN_UID + "=?";
        String whereArgs[] = {Integer.toString(seq), tid, uid};
        ContentValues values = new ContentValues();
        values.put(COLUMN_OFFSET, offset);
        values.put(COLUMN_LENGTH, length);
        values.put(COLUMN_PROGRESS, progress);
        values.put(COLUMN_HASH, hash);

        mDBManager.update(TABLE_NAME, values, whereClause, whereArgs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 1888, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeInt(this.id);
        dest.writeString(this.tid);
        dest.writeString(this.uid);
        dest.writeLong(this.offset);
        dest.writeLong(this.length);
        dest.writeLong(this.progress);
        dest.writeInt(this.seq);
        dest.writeString(this.hash);
    }

    public PartInfo() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; any reordering shifts every later
     * value.
     */
    public PartInfo(Parcel in) {
        this.id = in.readInt();
        this.tid = in.readString();
        this.uid = in.readString();
        this.offset = in.readLong();
        this.length = in.readLong();
        this.progress = in.readLong();
        this.seq = in.readInt();
        this.hash = in.readString();
    }

    /**
     * Creator that Android uses to rebuild instances and arrays from a Parcel. Each method checks
     * its own PatchProxy hook, then delegates to a helper method.
     */
    public static final Parcelable.Creator<PartInfo> CREATOR = new Parcelable.Creator<PartInfo>() {
        // This anonymous class has its own hook field, separate from the one on PartInfo.
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PartInfo createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1892, new Class[]{Parcel.class}, Object.class);
            if (result.isSupported) {
                return (PartInfo) result.result;
            }
            return createPartInfo(source);
        }

        public PartInfo createPartInfo(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1890, new Class[]{Parcel.class}, PartInfo.class);
            if (result.isSupported) {
                return (PartInfo) result.result;
            }
            return new PartInfo(source);
        }

        @Override
        public PartInfo[] newArray(int size) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 1891, new Class[]{int.class}, Object[].class);
            if (result.isSupported) {
                return (PartInfo[]) result.result;
            }
            return newPartInfoArray(size);
        }

        public PartInfo[] newPartInfoArray(int size) {
            return new PartInfo[size];
        }
    };

    public static ChangeQuickRedirect changeQuickRedirect;
}
