/*
 * Resolves a Uri to a File on the device. Uris with the file scheme or with no scheme map straight
 * to their path. Other Uris are queried through the content resolver for a readable "_data" path
 * that lies outside the app's data directory. Otherwise their content is streamed into a copy in
 * the cache's "shared" folder. isInsidePrivateStorage is the test applied to that "_data" path.
 */
package com.zalsatec.baselibrary.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The file on the device behind a Uri another app hands over.
 */
public class UriFileUtil {

    private UriFileUtil() {
    }

    /**
     * file:// -> that file; content:// -> the file its provider names in "_data" when it can be
     * read, else a copy of its content in the app's cache (under the name the provider gives);
     * null when the content cannot be read.
     */
    public static File getFileFromUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        // A Uri without a scheme, such as a bare path, is treated as a file path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        String name = null;
        // Only the first row is read, and the cursor closes with the try block, even on the early
        // return.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex("_data");
                if (data >= 0 && cursor.getString(data) != null) {
                    File file = new File(cursor.getString(data));
                    // A path inside the app's own data directory is not handed out; the content is
                    // copied instead.
                    if (file.canRead() && !isInsidePrivateStorage(file, context)) {
                        return file;
                    }
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0) {
                    name = cursor.getString(display);
                }
            }
        } catch (RuntimeException e) {
            // A provider that rejects the query leaves name null, so the copy falls back to the
            // Uri's last segment.
            Log.w("UriFileUtil", "no columns for " + uri, e);
        }
        // A display name containing a slash is dropped so that the copy stays in the cache folder.
        // A last segment of "a/b.pdf" becomes "b.pdf" through getName.
        if (name == null || name.isEmpty() || name.contains("/")) {
            name = uri.getLastPathSegment() == null ? "shared" : new File(uri.getLastPathSegment()).getName();
        }
        File dir = new File(context.getCacheDir(), "shared");
        // Creates the folder on first use and does nothing when it already exists.
        dir.mkdirs();
        // A second copy with the same name overwrites the first, because FileOutputStream
        // truncates the file.
        File copy = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // The provider gave no stream; this returns null, as a read error does.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy;
        } catch (IOException e) {
            Log.w("UriFileUtil", "cannot read " + uri, e);
            return null;
        }
    }

    private static boolean isInsidePrivateStorage(File file, Context context) {
        try {
            String path = file.getCanonicalPath();
            String dataDir = new File(context.getApplicationInfo().dataDir).getCanonicalPath();
            // The separator check stops a sibling directory such as /data/data/pkg2 from matching
            // the data directory /data/data/pkg. Canonical paths also resolve "..", so
            // /data/data/pkg/../x does not count as inside.
            return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved counts as private, so the caller copies the content
            // instead of using the path.
            return true;
        }
    }
}
