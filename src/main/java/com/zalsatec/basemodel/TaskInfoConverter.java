/*
 * Converts a TaskInfo into an EditDataRecord. The task id serves as the full path, from which the
 * parent folder and file name are derived; neid, rev, size, owner and origin fields are copied as
 * they are.
 */
package com.zalsatec.basemodel;

import android.text.TextUtils;

import com.zalsatec.baselibrary.model.EditDataRecord;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TaskInfoConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static EditDataRecord convert(TaskInfo taskInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskInfo}, null, changeQuickRedirect, true, 2766,
                new Class[]{TaskInfo.class}, EditDataRecord.class);
        if (result.isSupported) {
            return (EditDataRecord) result.result;
        }
        EditDataRecord fileRecord = new EditDataRecord();
        fileRecord.path = taskInfo.id;
        // The parent is everything before the last slash, so "/docs/a.txt" gives "/docs". An id
        // with no slash makes substring(0, -1) throw StringIndexOutOfBoundsException.
        String parentPath = taskInfo.id.substring(0, taskInfo.id.lastIndexOf("/"));
        // A file at the root, such as "/a.txt", leaves an empty parent, which becomes "/".
        fileRecord.parentUrl = TextUtils.isEmpty(parentPath) ? "/" : parentPath;
        fileRecord.bytes = taskInfo.length;
        fileRecord.name = StringUtils.getFileName(taskInfo.id);
        fileRecord.rev = taskInfo.rev;
        // The owner is taken from the task's uid, not from the signed-in user.
        fileRecord.userId = taskInfo.uid;
        fileRecord.neid = taskInfo.neid;
        fileRecord.pathType = taskInfo.path_type;
        fileRecord.shareToPersonal = taskInfo.shareToPersonal;
        fileRecord.from = taskInfo.from;
        fileRecord.prefixNeid = taskInfo.prefix_neid;
        return fileRecord;
    }
}
