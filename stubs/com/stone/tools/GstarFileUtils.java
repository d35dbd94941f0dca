/* Stand-in for the CAD SDK's file helper (com.stone.tools.GstarFileUtils), not served by any registry. */
package com.stone.tools;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GstarFileUtils {
    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean createDir(String path) {
        return new File(path).mkdirs();
    }

    /**
     * The app's own files folder: the one under Android/data when external is asked for and
     * storage is mounted, else the internal one.
     */
    public static String getAvailableFilesPathAndroidData(Context context, boolean external) {
        File dir = external ? context.getExternalFilesDir(null) : null;
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Copies the asset of that name into the folder (dir ends with "/"); an existing copy is
     * kept. Returns false when the asset cannot be read or written.
     */
    public static boolean copyAssetsFile2Dir(Context context, String assetName, String dir) {
        File target = new File(dir, assetName);
        if (target.exists()) {
            return true;
        }
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
