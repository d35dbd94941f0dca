/*
 * Finds an installed font by its PDF font name, searching each folder tree depth first, and reads
 * the whole file into a new PdfStream wrapped in a FontFile; no match or a failed read throws
 * IOException.
 */
package com.aspose.slides.internal.fontfile;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfStream;
import java.io.File;
import java.nio.file.Files;

/**
 * Loads an installed font by its PostScript name: a .ttf/.otf file of that base name (the subset
 * tag "ABCDEF+" dropped, case ignored) in the system font folders.
 */
public class FontFileLoader {
    public static final FontFileLoader DEFAULT = new FontFileLoader(new File("/system/fonts"),
            new File("/usr/share/fonts"));

    private final File[] folders;

    public FontFileLoader(File... folders) {
        this.folders = folders;
    }

    public FontFile load(PdfName name) {
        // Only exactly six capitals and a plus are removed: ABCDEF+Arial-Bold becomes Arial-Bold.
        String wanted = name.getValue().replaceFirst("^[A-Z]{6}\\+", "");
        for (File folder : folders) {
            File file = find(folder, wanted);
            if (file != null) {
                try {
                    byte[] data = Files.readAllBytes(file.toPath());
                    PdfStream stream = new PdfStream();
                    stream.setData(data, 0, data.length);
                    return new FontFile(stream);
                } catch (java.io.IOException e) {
                    // Rethrown as the library's IOException, keeping only the message.
                    throw new IOException(e.getMessage());
                }
            }
        }
        throw new IOException("Font not found: " + wanted);
    }

    private static File find(File folder, String wanted) {
        File[] files = folder.listFiles();
        // listFiles gives null for a path that is not a readable directory, so that folder is
        // skipped.
        if (files == null) {
            return null;
        }
        for (File f : files) {
            // arial-bold.ttf matches Arial-Bold because the four-character extension is cut and
            // case is ignored; a subfolder is searched when met, before later entries.
            String n = f.getName().toLowerCase();
            if (f.isDirectory()) {
                File hit = find(f, wanted);
                if (hit != null) {
                    return hit;
                }
            } else if ((n.endsWith(".ttf") || n.endsWith(".otf")) && n.substring(0, n.length() - 4)
                    .equalsIgnoreCase(wanted)) {
                return f;
            }
        }
        return null;
    }
}
