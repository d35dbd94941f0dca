/*
 * Records native file paths in the uploadedfile table through the shared DatabaseManager. The
 * path-only select wraps the general select, which maps each cursor row into an object. exists
 * builds on the path-only select, and insert adds a row. Each method first lets PatchProxy answer
 * and returns that answer when supported.
 */
package com.zalsatec.baselibrary.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UploadedFileInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TABLE_NAME = "uploadedfile";
    public static final String COLUMN_NATIVE_PATH = "_native_path";
    /**
     * A fixed id keeps serialized instances readable after compatible class changes. The static
     * manager is never part of the serialized form.
     */
    private static final long serialVersionUID = -7062357116912970860L;

    private static DatabaseManager mDBManager = DatabaseManager.getInstance();

    public String nativePath;

    public static UploadedFileInfo select(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 1843, new Class[]{String.class},
                UploadedFileInfo.class);
        if (result.isSupported) {
            return (UploadedFileInfo) result.result;
        }

        // Exact match on the path; the first row wins, and an empty result gives null.
        List<UploadedFileInfo> infoList = select(COLUMN_NATIVE_PATH + "=?", new String[]{path}, null, null, null, null);
        if (infoList.size() == 0)
            return null;
        return infoList.get(0);
    }

    public boolean exists() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1846, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (select(nativePath) != null)
            return true;
        else
            return false;
    }

    public void insert() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1845, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // No existence check is made here, so calling this twice can store the same path twice
        // unless the table forbids it; exists is the check to run first.
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_NATIVE_PATH, nativePath);
        mDBManager.insert(TABLE_NAME, contentValues);
    }

    public static List<UploadedFileInfo> select(String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{selection, selectionArgs, groupBy, having, orderBy, limit}, null, changeQuickRedirect, true, 1844, new Class[]{String.class, String[].class, String.class, String.class, String.class, String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        // Only _native_path is read back, so any other columns the table has are ignored.
        Cursor cursor = mDBManager.query(TABLE_NAME, null, selection, selectionArgs, groupBy, having, orderBy, limit);
        List<UploadedFileInfo> infoList = new ArrayList<UploadedFileInfo>();
        while (cursor.moveToNext()) {
            UploadedFileInfo info = new UploadedFileInfo();
            info.nativePath = cursor.getString(cursor.getColumnIndex(COLUMN_NATIVE_PATH));
            infoList.add(info);
        }
        // The cursor is closed after copying, so the returned list stays usable afterwards.
        cursor.close();
        return infoList;
    }
}
