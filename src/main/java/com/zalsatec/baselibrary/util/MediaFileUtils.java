package com.zalsatec.baselibrary.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.zalsatec.baselibrary.model.LocalFileEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Local files found through the device's media store.
 */
public class MediaFileUtils {

    private MediaFileUtils() {
    }

    /**
     * The files on the device whose names end in one of the extensions (given without the dot),
     * as the media store knows them; files it lists that are gone are left out.
     */
    public static List<LocalFileEntry> queryFilesBySuffix(Context context, String[] suffixes) {
        List<LocalFileEntry> entries = new ArrayList<>();
        if (suffixes == null || suffixes.length == 0) {
            return entries;
        }
        StringBuilder selection = new StringBuilder();
        String[] args = new String[suffixes.length];
        for (int i = 0; i < suffixes.length; i++) {
            selection.append(i == 0 ? "" : " OR ").append(MediaStore.Files.FileColumns.DATA).append(" LIKE ?");
            args[i] = "%." + suffixes[i];
        }
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns.DATA}, selection.toString(), args, null);
        if (cursor == null) {
            return entries;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                File file = path == null ? null : new File(path);
                if (file != null && file.isFile()) {
                    LocalFileEntry entry = new LocalFileEntry();
                    entry.file = file;
                    entries.add(entry);
                }
            }
        } finally {
            cursor.close();
        }
        return entries;
    }
}
