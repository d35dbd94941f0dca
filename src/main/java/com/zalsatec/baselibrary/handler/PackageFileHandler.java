package com.zalsatec.baselibrary.handler;

import android.app.Activity;

import com.zalsatec.baselibrary.R;
import com.zalsatec.baselibrary.util.common.Dialogs;

/**
 * What happens when the user opens a package file (zip, rar ...) while the server's package
 * extraction service is off (PreferenceStore.isExtractPkg() is false): the file cannot be opened
 * in the preview, and the user is told so.
 */
public class PackageFileHandler {

    private static PackageFileHandler instance;

    public static synchronized PackageFileHandler getInstance() {
        if (instance == null) {
            instance = new PackageFileHandler();
        }
        return instance;
    }

    private PackageFileHandler() {
    }

    public void onUnsupportedPackage(Activity activity) {
        Dialogs.showKnownDialog(activity, activity.getString(R.string.package_preview_unsupported_title),
                activity.getString(R.string.package_preview_unsupported_msg), null);
    }
}
