package com.zalsatec.basecontroller.helper;

import android.app.Activity;
import android.os.Bundle;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.ActivityRouter;

/**
 * Opens a file in the preview screen (Preview_MainActivity through its route), which picks the
 * viewer by type.
 */
public class FilePreviewHelper {

    public static void previewFile(FileEntity file, Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("box_intent_preview_file", file);
        ActivityRouter.openFileOrPreview(activity, bundle);
    }

    /**
     * A version of parentFile's file from the history list: row 0 is the current version, the
     * others are past versions.
     */
    public static void previewFileFrom(Activity activity, FileEntity file, FileEntity parentFile, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("box_intent_preview_file", file);
        bundle.putSerializable("box_intent_preview_parentFile", parentFile);
        bundle.putBoolean("box_intent_preview_past_version", true);
        bundle.putBoolean("box_intent_preview_current_version", position == 0);
        ActivityRouter.openFileOrPreview(activity, bundle);
    }
}
