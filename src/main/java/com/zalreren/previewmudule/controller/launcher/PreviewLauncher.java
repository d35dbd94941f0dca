package com.zalreren.previewmudule.controller.launcher;

import android.app.Activity;
import android.content.Intent;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.EditDataRecord;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalreren.previewmudule.controller.filepreview.FilePreviewHelper;

/**
 * Starts the preview screen of a file's type with the extras BasePreviewActivity.onQueryParams
 * and onCreate read. Screens are named by class name (several are still outside the build).
 */
public class PreviewLauncher {
    private static final String ACTIVITY_PACKAGE = "com.zalreren.previewmudule.controller.activity.";

    public void preview(Activity activity, FileEntity parentFile, FileEntity file, boolean isLocal, boolean isPastVersion,
                        boolean isCurrentVersion, int[] floatViewXY, boolean hideBar, boolean backFloating) {
        Intent intent = new Intent();
        intent.setClassName(activity, ACTIVITY_PACKAGE + screenOf(file.path));
        intent.putExtra("openFile_FileEntity", file);
        intent.putExtra("openFile_parentFile", parentFile);
        intent.putExtra("box_intent_preview_local", isLocal);
        intent.putExtra("box_intent_preview_isOnlyPreview", activity.getIntent().getBooleanExtra("box_intent_preview_isOnlyPreview", false));
        intent.putExtra("box_intent_preview_past_version", isPastVersion);
        intent.putExtra("box_intent_preview_current_version", isCurrentVersion);
        intent.putExtra("floatViewXY", floatViewXY);
        intent.putExtra("box_intent_preview_hide_bar", hideBar);
        intent.putExtra("box_intent_preview_back_floating", backFloating);
        activity.startActivity(intent);
    }

    /**
     * The screen of a file type; types no screen shows go to NoFilePreviewActivity.
     */
    private String screenOf(String path) {
        if (FileTypeUtils.isTxtExtension(path)) {
            return "PreviewTXTActivity";
        } else if (FileTypeUtils.isPDFExtension(path)) {
            return "PreviewPDFActivity";
        } else if (FileTypeUtils.isImageExtension(path)) {
            return "PreviewPhotoActivity";
        } else if (FileTypeUtils.isMediaExtension(path)) {
            return "PreviewVideoActivity";
        } else if (FileTypeUtils.isCadExtension(path)) {
            return "PreviewCADActivity";
        } else if (FileTypeUtils.is3dExtension(path)) {
            return "Preview3DActivity";
        } else if (FileTypeUtils.isLenovoNoteExtension(path)) {
            return "PreviewNoteActivity";
        } else if (FileTypeUtils.isONlinePreviewFile(path) || FileTypeUtils.isOfficeExtension(path)) {
            return "PreviewOWAActivity";
        } else if (FileTypeUtils.isPackageExtension(path)) {
            // archives (openFileOrPreview sends them here only while package extraction is on)
            return "PackageExtractActivity";
        }
        return "NoFilePreviewActivity";
    }

    /**
     * Defines the edit record of an office file the user may edit on the device before a local
     * copy is compared with it: when the signed-in user has no record of the file (path, path type,
     * neid), one is saved from the server's version (its hash, size and revision), so a local copy
     * that differs from that version is reported as changed.
     */
    public static void preDefineOfficeFile(FileEntity file) {
        if (EditDataRecord.findByPathTypeAndNeid(file.path, file.pathType, file.neid) != null) {
            return;
        }
        EditDataRecord record = FilePreviewHelper.toFileInfo(file);
        record.userId = ContextBase.userId;
        record.name = file.name;
        record.neid = file.neid;
        record.bytes = file.bytes;
        record.rev = file.rev;
        record.save();
    }
}
