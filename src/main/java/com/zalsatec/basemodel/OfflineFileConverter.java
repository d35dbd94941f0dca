/*
 * Maps a transfer TaskInfo onto a new OfflineFile owned by the current user. It copies identity
 * fields and derives the display name, the local storage path and the offline timestamp. Group
 * files also keep their nsid.
 */
package com.zalsatec.basemodel;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.GroupEntity;
import com.zalsatec.baselibrary.model.OfflineFile;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class OfflineFileConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static OfflineFile convert(TaskInfo taskInfo) {
        // When a hot patch registered in changeQuickRedirect handles this call, its result is
        // returned and the mapping below is skipped. The same guard opens most methods in these
        // files.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskInfo}, null, changeQuickRedirect, true, 2775,
                new Class[]{TaskInfo.class}, OfflineFile.class);
        if (result.isSupported) {
            return (OfflineFile) result.result;
        }
        OfflineFile offlineFile = new OfflineFile();

        offlineFile.uid = ContextBase.userId;
        // The name is the text after the last slash, so "/docs/a.txt" gives "a.txt". A path with
        // no slash gives lastIndexOf -1, and the whole path is used.
        offlineFile.name = taskInfo.remote_path.substring(taskInfo.remote_path.lastIndexOf("/") + 1);
        offlineFile.onlinePath = taskInfo.remote_path;
        // The local path joins the download folder, the path type and the task id, with no
        // separator between the last two. Folder "/sd", type "ent" and id "/x.doc" give
        // "/sd/ent/x.doc".
        offlineFile.offlinePath = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId) + "/"
                + taskInfo.path_type + taskInfo.id;
        offlineFile.bytes = taskInfo.length;
        offlineFile.hash = taskInfo.hash;
        // The current time in whole seconds is passed as a string to the shared timestamp
        // formatter.
        offlineFile.offlineTime = CommonUtils
                .formatTimestamp(String.valueOf(System.currentTimeMillis() / 1000), "");
        offlineFile.pathType = taskInfo.path_type;
        // Any nonzero isFolderTask marks a directory.
        offlineFile.isDir = taskInfo.isFolderTask != 0;
        offlineFile.rev = taskInfo.rev;
        offlineFile.neid = taskInfo.neid;
        offlineFile.shareToPersonal = taskInfo.shareToPersonal;
        offlineFile.from = taskInfo.from;
        offlineFile.prefix_neid = taskInfo.prefix_neid;
        // 群组的离线文件保存对应的nsid
        if (GroupEntity.PATH_TYPE_GROUP.equals(offlineFile.pathType)) {
            offlineFile.nsid = taskInfo.nsid;
        }
        return offlineFile;
    }
}
