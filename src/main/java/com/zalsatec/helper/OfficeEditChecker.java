package com.zalsatec.helper;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;

/**
 * Whether a file can be edited online from the app: an office document that is not a folder,
 * that the user may update (upload permission) and nobody else has locked, with the server's
 * editor (Docs or WPS, as SpaceSettingsLoader stored for the user) switched on.
 */
public class OfficeEditChecker {

    private OfficeEditChecker() {
    }

    private static boolean editable(FileEntity file) {
        return file != null && !file.isDir && FileTypeUtils.isOfficeExtension(file.path) && file.canUpload()
                && !FileEntity.isLockedByOther(file.lock_uid);
    }

    public static boolean canEditWithDocs(FileEntity file) {
        return editable(file) && PreferenceStore.getInstance().isDocsEdit(ContextBase.userId);
    }

    public static boolean canEditWithWps(FileEntity file) {
        return editable(file) && PreferenceStore.getInstance().isWpsEdit(ContextBase.userId);
    }
}
