/*
 * Maps rows of the "taskrelation" table. Each row links a transfer task to its parent task, its
 * owning user, a file name, local and remote paths, and origin fields. All access goes through one
 * shared DatabaseManager. query turns a cursor into objects, and getById, listByParentId and
 * findByRemotePath build where clauses on top of it. insert and the two delete methods write
 * directly. getLocalPath finds the local file recorded for a remote path and user by taking the
 * last matching row. Every method first offers its call to PatchProxy and returns the patched
 * result when isSupported.
 */
package com.zalsatec.baselibrary.model.trans;

import android.content.ContentValues;
import android.database.Cursor;

import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class TaskRelation {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled from the "id" column by query but never written by insert, so it is set only on
     * objects loaded from the table.
     */
    public long taskId;
    public long parentId;
    public String userId;
    /**
     * Stored as an int column; the code here places no limits on its values.
     */
    public int isDir;
    public String fileName;
    public String localPath;
    public String remotePath;
    public String pathType;
    public String fileFrom;
    public String prefixNeid;
    /**
     * Single instance obtained when the class loads and used by every query, insert and delete
     * here.
     */
    private static DatabaseManager dbManager = DatabaseManager.getInstance();

    /**
     * Private core of every lookup. It runs the query with the given clauses, where null means
     * none, and converts each row by looking up columns by name, such as "local_path" for
     * localPath and "prefix_neid" for prefixNeid. The cursor is closed after the loop, and no
     * matching rows gives an empty list.
     */
    private static List<TaskRelation> query(String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{selection, selectionArgs, groupBy, having, orderBy, limit}, null, changeQuickRedirect, true, 1929, new Class[]{String.class, String[].class, String.class, String.class, String.class, String.class}, List.class);
        if (result.isSupported) {
            return (List<TaskRelation>) result.result;
        }
        Cursor cursor = dbManager.query("taskrelation", null, selection, selectionArgs, groupBy, having, orderBy, limit);

        List<TaskRelation> list = new ArrayList<>();

        while (cursor.moveToNext()) {
            TaskRelation taskRelation = new TaskRelation();
            taskRelation.taskId = cursor.getLong(cursor.getColumnIndex("id"));
            taskRelation.parentId = cursor.getLong(cursor.getColumnIndex("pid"));
            taskRelation.userId = cursor.getString(cursor.getColumnIndex("uid"));
            taskRelation.isDir = cursor.getInt(cursor.getColumnIndex("isDir"));
            taskRelation.fileName = cursor.getString(cursor.getColumnIndex("name"));
            taskRelation.localPath = cursor.getString(cursor.getColumnIndex("local_path"));
            taskRelation.remotePath = cursor.getString(cursor.getColumnIndex("remotePath"));
            taskRelation.pathType = cursor.getString(cursor.getColumnIndex("pathType"));
            taskRelation.fileFrom = cursor.getString(cursor.getColumnIndex("file_from"));
            taskRelation.prefixNeid = cursor.getString(cursor.getColumnIndex("prefix_neid"));

            list.add(taskRelation);
        }

        cursor.close();
        return list;
    }

    /**
     * Returns the first row with this id, or null when none exists.
     */
    public static TaskRelation getById(long taskId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(taskId)}, null, changeQuickRedirect, true, 1930, new Class[]{Long.TYPE}, TaskRelation.class);
        if (result.isSupported) {
            return (TaskRelation) result.result;
        }
        String whereClause = "id=?";
        String whereArgs[] = {Long.toString(taskId)};
        List<TaskRelation> trlist = TaskRelation.query(whereClause, whereArgs, null, null, null, null);
        if (trlist.size() == 0) {
            return null;
        } else {
            return trlist.get(0);
        }
    }

    /**
     * The argument is matched against the "pid" column, so this lists the children of the task
     * with that id. It returns an empty list when there are none.
     */
    public static List<TaskRelation> listByParentId(long taskId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(taskId)}, null, changeQuickRedirect, true, 1931, new Class[]{Long.TYPE}, List.class);
        if (result.isSupported) {
            return (List<TaskRelation>) result.result;
        }
        String whereClause = "pid=?";
        String whereArgs[] = {Long.toString(taskId)};
        return TaskRelation.query(whereClause, whereArgs, null, null, null, null);
    }

    /**
     * Several rows can share a remote path and user. This returns the last row the query yields,
     * with no orderBy given, and null when none match.
     */
    private static TaskRelation findByRemotePath(String path, String uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path, uid}, null, changeQuickRedirect, true, 1933, new Class[]{String.class, String.class}, TaskRelation.class);
        if (result.isSupported) {
            return (TaskRelation) result.result;
        }
        String whereClause = "remotePath=? AND uid=?";
        String whereArgs[] = {path, uid};
        List<TaskRelation> trlist = TaskRelation.query(whereClause, whereArgs, null, null, null, null);
        if (trlist.size() == 0) {
            return null;
        } else {
            return trlist.get(trlist.size() - 1);
        }
    }

    /**
     * Returns the local path of the row found by findByRemotePath, or null when no row matches. A
     * matching row whose local_path is null also gives null, so the two cases look the same to
     * callers.
     */
    public static String getLocalPath(String remotePath, String uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{remotePath, uid}, null, changeQuickRedirect, true, 1932, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        TaskRelation tk = TaskRelation.findByRemotePath(remotePath, uid);
        if (tk != null) {
            return tk.localPath;
        } else {
            return null;
        }
    }

    /**
     * Writes every field except taskId, leaving the id column to the database, and returns
     * whatever DatabaseManager.insert returns.
     */
    public long insert() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1934, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        ContentValues values = new ContentValues();
        values.put("pid", parentId);
        values.put("uid", userId);
        values.put("isDir", isDir);
        values.put("name", fileName);
        values.put("local_path", localPath);
        values.put("remotePath", remotePath);
        values.put("pathType", pathType);
        values.put("file_from", fileFrom);
        values.put("prefix_neid", prefixNeid);
        return dbManager.insert("taskrelation", values);
    }

    /**
     * Removes only the row with this id; child rows that point to it through pid stay in place.
     */
    public static void deleteById(long taskId) {
        if (PatchProxy.proxy(new Object[]{new Long(taskId)}, null, changeQuickRedirect, true, 1935, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String whereClause = "id=?";
        String whereArgs[] = {Long.toString(taskId)};
        dbManager.delete("taskrelation", whereClause, whereArgs);
    }

    /**
     * Removes every row belonging to the user, whatever task or parent it belongs to.
     */
    public static void deleteByUid(String uid) {
        if (PatchProxy.proxy(new Object[]{uid}, null, changeQuickRedirect, true, 1936, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        String whereClause = "uid=?";
        String whereArgs[] = {uid};
        dbManager.delete("taskrelation", whereClause, whereArgs);
    }
}
