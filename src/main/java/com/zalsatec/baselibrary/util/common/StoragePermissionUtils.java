package com.zalsatec.baselibrary.util.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Whether the app may write its files to shared storage.
 */
public class StoragePermissionUtils {

    private StoragePermissionUtils() {
    }

    /**
     * From Android 10 the app's own storage folders need no permission; before that the write
     * permission must be granted.
     */
    public static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
