package com.zalsatec.hotfix;

import android.content.Context;

import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.Logger;

import java.io.File;

/**
 * Prepares the patch folder before an update check: creates it, and removes the patches made for
 * other app versions (a patch folder is named after its patch, "<app version>_<n>").
 */
public class HotFixInitializer {

    public void init(Context context) {
        File root = context.getExternalFilesDir(HotFixConstants.robustDirName);
        if (root == null) {
            Logger.warn(HotFixTags.TAG, "no storage for patches");
            return;
        }
        String version = AppUtil.getAppVersionName(context);
        File[] patches = root.listFiles();
        if (patches == null) {
            return;
        }
        for (File patch : patches) {
            if (patch.isDirectory() && patch.getName().contains("_") && !patch.getName().startsWith(version + "_")) {
                delete(patch);
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
