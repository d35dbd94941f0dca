package com.zalsatec.baselibrary.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.PreferenceStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * File sizes as text, and the app's storage places.
 */
public class FileSizeUtil {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private FileSizeUtil() {
    }

    /**
     * Bytes in the largest unit that keeps the number below 1024, two decimals: "1.50 MB".
     */
    public static String formatSize(long bytes) {
        return formatSize(bytes, "%.2f ");
    }

    /**
     * As formatSize, with the number written by the given String.format pattern ("%.0f " gives
     * "2 MB").
     */
    public static String formatSize(long bytes, String pattern) {
        double value = Math.max(bytes, 0);
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, pattern, value) + UNITS[unit];
    }

    public static String formatSizeWithPattern(long bytes, String pattern) {
        return formatSize(bytes, pattern);
    }

    public static String formatFileSize(long bytes) {
        return formatSize(bytes);
    }

    public static File getCacheDir() {
        return ContextBase.getInstance().getCacheDir();
    }

    /**
     * Bytes the files in the context's cache folder take, at every depth.
     */
    public static long getCacheSize(Context context) {
        return getFolderSize(context.getCacheDir());
    }

    /**
     * Bytes the downloaded (offline) files take: everything below the download root.
     */
    public static long getOfflineCacheSize() {
        return getFolderSize(new File(PreferenceStore.getInstance().getUserDowloadRootDir()));
    }

    private static long getFolderSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * Where a CAD file opened for preview is cached, by its server path.
     */
    public static String getCadCachePath(Context context, String id) {
        return new File(new File(context.getCacheDir(), "cad"), id).getPath();
    }

    public static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The app's own storage: its external files folder, or the internal one when there is none.
     */
    public static String getRootPath() {
        File root = ContextBase.getInstance().getExternalFilesDir(null);
        if (root == null) {
            root = ContextBase.getInstance().getFilesDir();
        }
        return root.getPath();
    }

    public static String getStorageRoot() {
        return getRootPath();
    }

    /**
     * Free bytes where downloads are written.
     */
    public static long getAvailableStorageSize() {
        StatFs stat = new StatFs(getRootPath());
        return stat.getAvailableBytes();
    }

    /**
     * Roots of the mounted storage volumes the user can pick files from; null when none is
     * mounted.
     */
    public static List<String> getMountPoints(Context context) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        List<String> points = new ArrayList<>();
        points.add(Environment.getExternalStorageDirectory().getPath());
        return points;
    }

    /**
     * A folder that exists and can be read.
     */
    public static boolean isPathAvailable(Context context, String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isDirectory() && file.canRead();
    }

    /**
     * An existing, non-empty file.
     */
    public static boolean isValidFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }
}
