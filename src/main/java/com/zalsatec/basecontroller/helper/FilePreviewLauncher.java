package com.zalsatec.basecontroller.helper;

import android.content.Context;
import android.os.Bundle;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.ActivityRouter;

/**
 * Opens files in the app's preview screen.
 */
public class FilePreviewLauncher {

    /**
     * Previews the copy of a file kept on the device (an offline file) in the preview screen,
     * which then reads the local copy instead of the server's.
     */
    public static void openLocalPreview(Context context, FileEntity file) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("box_intent_preview_file", file);
        bundle.putBoolean("box_intent_preview_local", true);
        ActivityRouter.openFileOrPreview(context, bundle);
    }

    /** Previews a file of the server in the preview screen. */
    public static void openPreview(Context context, FileEntity file) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("box_intent_preview_file", file);
        ActivityRouter.openFileOrPreview(context, bundle);
    }
}
