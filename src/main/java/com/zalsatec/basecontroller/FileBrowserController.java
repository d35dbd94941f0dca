/*
 * Holds one process-wide FileEntity as the folder the file browser is showing, in a static field
 * shared by the setter, getter and clear, and writes each access to the debug log.
 */
package com.zalsatec.basecontroller;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.Logger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * FileEntity管理类
 */
public class FileBrowserController {
    /**
     * Hook checked at the start of each method; when PatchProxy reports a call as supported, its
     * result replaces the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static FileEntity fileBrowserFolder;

    /**
     * Replaces the shared folder; the argument must be non-null because the log line right after
     * reads its pathType and path.
     */
    public static void setFileBrowserFolder(FileEntity fileEntity) {
        if (PatchProxy.proxy(new Object[]{fileEntity}, null, changeQuickRedirect, true, 1199, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        fileBrowserFolder = fileEntity;
        Logger.debug("FileBrowserController", "setFileBrowserFolder, pathType:" + fileBrowserFolder.pathType + " ===== path:" + fileBrowserFolder.path);
    }

    public static FileEntity getFileBrowserFolder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1198, new Class[0], FileEntity.class);
        if (proxy.isSupported) {
            return (FileEntity) proxy.result;
        }
        // Null here means nothing was set since start or since clear(), and the caller receives
        // that null.
        if (fileBrowserFolder != null) {
            Logger.debug("FileBrowserController", "getFileBrowserFolder, pathType:" + fileBrowserFolder.pathType + " =====  path:" + fileBrowserFolder.path);
        } else {
            Logger.debug("FileBrowserController", "getFileBrowserFolder, mFileEntity is null");
        }
        return fileBrowserFolder;
    }

    public static void clear() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1200, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        fileBrowserFolder = null;
        Logger.debug("FileBrowserController", "clean success");
    }

}
