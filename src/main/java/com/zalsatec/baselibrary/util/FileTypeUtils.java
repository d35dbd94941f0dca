package com.zalsatec.baselibrary.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.R;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

/**
 * File kinds by extension: which files preview in which way, the extension sets the document
 * picker filters by, and opening or sharing a local file with another app.
 */
public class FileTypeUtils {
    public static final String[] sDOCExtensions = {"doc", "docx", "dot", "dotx", "dotm", "docm", "odt", "rtf", "wps"};
    public static final String[] sXLSExtensions = {"xls", "xlsx", "xlsb", "xlsm", "xlt", "xltx", "ods", "csv", "et"};
    public static final String[] sPPTExtensions = {"ppt", "pptx", "pptm", "pps", "ppsx", "ppsm", "pot", "potx", "potm", "odp", "dps"};
    public static final String[] sAdobeExtensions = {"pdf"};
    public static final String[] sTxtExtensions = {"txt", "log", "xml", "json", "md", "ini", "conf", "properties"};
    public static final String[] sDocumentExtensions = concat(sDOCExtensions, sXLSExtensions, sPPTExtensions, sAdobeExtensions, sTxtExtensions);
    public static final String[] sPackageExtensions = {"zip", "rar", "7z", "tar", "gz", "tgz", "bz2", "iso"};
    public static final String[] sMusicExtensions = {"mp3", "wav", "wma", "aac", "amr", "m4a", "flac", "ogg", "ape", "mid", "ac3", "au", "mp2"};
    private static final String[] IMAGE = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "tif", "tiff", "ico", "svg"};
    private static final String[] UNDECODABLE_IMAGE = {"tif", "tiff", "svg"};
    private static final String[] VIDEO = {"mp4", "3gp", "avi", "mov", "mkv", "wmv", "flv", "rmvb", "rm", "m4v", "mpg", "mpeg", "asf", "webm", "ts"};
    private static final String[] CAD = {"dwg", "dxf", "dwt", "dws"};
    private static final String[] MODEL_3D = {"stl", "obj", "fbx", "3ds", "dae", "gltf", "glb", "ply", "step", "stp", "igs", "iges"};
    private static final String[] NOTE = {"lenote", "note"};
    private static final String[] OWA = concat(sDOCExtensions, sXLSExtensions, sPPTExtensions);
    private static final String[] SOURCE = {"java", "c", "cpp", "h", "hpp", "cs", "js", "ts", "py", "php", "rb", "go", "sh", "sql", "css", "html", "htm", "xml", "json"};

    private FileTypeUtils() {
    }

    private static String[] concat(String[]... groups) {
        int length = 0;
        for (String[] group : groups) {
            length += group.length;
        }
        String[] all = new String[length];
        int at = 0;
        for (String[] group : groups) {
            System.arraycopy(group, 0, all, at, group.length);
            at += group.length;
        }
        return all;
    }

    /**
     * Lower-case extension after the last dot of the name (not of a folder); "" when none.
     */
    public static String getFileExtension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return "";
        }
        return path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static boolean in(String path, String[] extensions) {
        String extension = getFileExtension(path);
        return extension.length() > 0 && Arrays.asList(extensions).contains(extension);
    }

    public static boolean isImageExtension(String path) {
        return in(path, IMAGE);
    }

    /**
     * Images whose original the device's image decoder cannot show (TIFF, SVG): only the server's
     * rendering of them is offered.
     */
    public static boolean isUnsurportedImageExtension(String path) {
        return in(path, UNDECODABLE_IMAGE);
    }

    public static boolean isVideoExtension(String path) {
        return in(path, VIDEO);
    }

    /**
     * Images and videos are the files a watermark is put on.
     */
    public static boolean isWaterMarkableExtension(String path) {
        return isImageExtension(path) || isVideoExtension(path);
    }

    public static boolean isAudioExtension(String path) {
        return in(path, sMusicExtensions);
    }

    public static boolean isMediaExtension(String path) {
        return isVideoExtension(path) || isAudioExtension(path);
    }

    public static boolean isCadExtension(String path) {
        return in(path, CAD);
    }

    public static boolean isPDFExtension(String path) {
        return in(path, sAdobeExtensions);
    }

    public static boolean isTxtExtension(String path) {
        return in(path, sTxtExtensions);
    }

    public static boolean isOfficeExtension(String path) {
        return in(path, OWA);
    }

    public static boolean isPackageExtension(String path) {
        return in(path, sPackageExtensions);
    }

    public static boolean isLenovoNoteExtension(String path) {
        return in(path, NOTE);
    }

    /**
     * Office files are previewed by the online office viewer.
     */
    public static boolean isOWAPreviewExtension(String path) {
        return isOfficeExtension(path);
    }

    /**
     * Files the server converts for online preview (office and CAD documents).
     */
    public static boolean isONlinePreviewFile(String path) {
        return isOfficeExtension(path) || isCadExtension(path);
    }

    /**
     * Files the app shows itself: images, media, PDF, text and notes.
     */
    public static boolean isSupportedExtension(String path) {
        return isImageExtension(path) || isMediaExtension(path) || isPDFExtension(path) || isTxtExtension(path)
                || isLenovoNoteExtension(path);
    }

    /**
     * Source code and plain text, shown as text when opened offline.
     */
    public static boolean isSupportedSourceExtension(String path) {
        return in(path, SOURCE) || isTxtExtension(path);
    }

    /**
     * Kinds whose preview has one way only, so the preview type is not switched.
     */
    public static boolean isNotChangePreviewType(String path) {
        return isImageExtension(path) || isMediaExtension(path) || isTxtExtension(path);
    }

    /**
     * Kinds the "same file" search compares by content: documents and images.
     */
    public static boolean isSameSearchExtension(String path) {
        return in(path, sDocumentExtensions) || isImageExtension(path);
    }

    /**
     * Kinds a smart share link can show: documents the server previews and PDFs.
     */
    public static boolean isSmartShareSupportType(String path) {
        return isOfficeExtension(path) || isPDFExtension(path);
    }

    /**
     * Takes a file name or a bare extension ("stl").
     */
    public static boolean is3dExtension(String nameOrExtension) {
        if (nameOrExtension == null) {
            return false;
        }
        String extension = getFileExtension(nameOrExtension);
        if (extension.length() == 0) {
            extension = nameOrExtension.toLowerCase(Locale.ROOT);
        }
        return Arrays.asList(MODEL_3D).contains(extension);
    }

    public static String getMimeTypeFromUrl(String path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(path));
        return type == null ? "*/*" : type;
    }

    private static Intent viewIntent(Context context, File file, String contentType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(AppUtil.getFileUri(context, file), contentType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * True when an installed app can open a file of this kind.
     */
    public static boolean hasApp(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), getMimeTypeFromUrl(path));
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static boolean isFileAssoc(Context context, String path) {
        return hasApp(context, path);
    }

    public static void open(Context context, File file, String contentType) throws ActivityNotFoundException {
        context.startActivity(viewIntent(context, file, contentType));
    }

    private static void share(Context context, File file, String contentType) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(contentType);
        intent.putExtra(Intent.EXTRA_STREAM, AppUtil.getFileUri(context, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, file.getName()));
    }

    /**
     * Opens a file on the device in an app that handles its kind; without one, or when the app
     * cannot be started for it, says so in a toast. (The same helper as the upload module's
     * MediaVideoSelectActivity.openFileOnLocal, for screens that open local files.)
     */
    public static void openFileOnLocal(Context context, File file) {
        if (file == null) {
            return;
        }
        if (hasApp(context, file.getPath())) {
            try {
                open(context, file, getMimeTypeFromUrl(file.getPath()));
            } catch (Exception e) {
                Logger.warn("FileTypeUtils", "cannot open " + file.getPath(), e);
                ContextBase.getInstance().showToast(R.string.not_permissions_file, Toast.LENGTH_SHORT);
            }
        } else {
            ContextBase.getInstance().showToast(R.string.not_found_preview_application, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Sends the file to another app as a file of its kind.
     */
    public static void shareFileOnLocal(Context context, File file) {
        share(context, file, getMimeTypeFromUrl(file.getPath()));
    }

    /**
     * Sends the file to another app as raw bytes, whatever its kind.
     */
    public static void shareOriginalOnLocal(Context context, File file) {
        share(context, file, "application/octet-stream");
    }
}
