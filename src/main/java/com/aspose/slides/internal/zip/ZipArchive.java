package com.aspose.slides.internal.zip;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.ms.System.IDisposable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * A zip archive held in memory. open reads every entry of a zip file from a stream; a new
 * archive collects entries from createItem, and save writes them out as a zip file, in the order
 * they were created.
 */
public class ZipArchive implements IGenericEnumerable<ZipEntry>, IDisposable {
    private final List<ZipEntry> entries = new List<ZipEntry>();
    /**
     * Compression method new items get: deflate (8) when set, stored (0) when not.
     */
    private boolean compressed = true;

    public ZipArchive() {
    }

    /**
     * Reads the stream from its current position to the end. Throws ZipFormatException when the
     * data is not a zip archive or an entry is broken.
     */
    public static ZipArchive open(ByteSource stream) {
        byte[] bytes = readAll(stream);
        // Local file header "PK\3\4", or the end record "PK\5\6" of an empty archive.
        if (bytes.length < 4 || bytes[0] != 'P' || bytes[1] != 'K'
                || !((bytes[2] == 3 && bytes[3] == 4) || (bytes[2] == 5 && bytes[3] == 6))) {
            throw new ZipFormatException("The data is not a zip archive.");
        }
        ZipArchive archive = new ZipArchive();
        ZipInputStream input = new ZipInputStream(new ByteArrayInputStream(bytes), StandardCharsets.UTF_8);
        try {
            java.util.zip.ZipEntry source;
            while ((source = input.getNextEntry()) != null) {
                ZipEntry entry = new ZipEntry(source.getName(), archive.entries.size());
                entry.setMethod(source.getMethod());
                entry.setAttributes(new EntryAttributes(source.getTime(), source.getComment(), source.getExtra()));
                entry.setData(input.readAllBytes());
                if (source.getCrc() != -1 && source.getCrc() != entry.getCrc()) {
                    throw new ZipFormatException("Bad CRC in zip entry \"" + source.getName() + "\".");
                }
                archive.entries.addItem(entry);
            }
        } catch (IOException | IllegalArgumentException e) {
            throw new ZipFormatException("Can't read zip archive: " + e.getMessage(), e);
        }
        return archive;
    }

    public static ZipArchive fromStream(ByteSource stream) {
        return open(stream);
    }

    private static byte[] readAll(ByteSource stream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = stream.read(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Finds an entry by its exact name, as stored (no leading '/'); null when there is none.
     */
    public final ZipEntry getEntry(String name) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get_Item(i).getName().equals(name)) {
                return entries.get_Item(i);
            }
        }
        return null;
    }

    @Override
    public IGenericEnumerator<ZipEntry> iterator() {
        return entries.iterator();
    }

    public final void setCompressed(boolean value) {
        compressed = value;
    }

    /**
     * Adds an entry whose data is the given bytes or, when they are null, what remains of the
     * source stream. An entry of the same name is replaced.
     */
    public final ZipEntry createItem(String name, ByteSource source, byte[] data) {
        ZipEntry entry = new ZipEntry(name, entries.size());
        entry.setMethod(compressed ? 8 : 0);
        entry.setData(data != null ? data : source != null ? readAll(source) : null);
        ZipEntry old = getEntry(name);
        if (old != null) {
            int index = entries.indexOf(old);
            entry.setIndex(index);
            entries.set_Item(index, entry);
        } else {
            entries.addItem(entry);
        }
        return entry;
    }

    /**
     * Writes the archive as a zip file to the stream at its current position.
     */
    public final void save(ByteSource output) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            ZipOutputStream zip = new ZipOutputStream(buffer, StandardCharsets.UTF_8);
            for (int i = 0; i < entries.size(); i++) {
                ZipEntry entry = entries.get_Item(i);
                java.util.zip.ZipEntry target = new java.util.zip.ZipEntry(entry.getName());
                byte[] data = entry.getData();
                if (entry.getMethod() == 0) {
                    // Stored entries need size and CRC before their data.
                    target.setMethod(java.util.zip.ZipEntry.STORED);
                    target.setSize(data.length);
                    target.setCompressedSize(data.length);
                    target.setCrc(entry.getCrc());
                } else {
                    target.setMethod(java.util.zip.ZipEntry.DEFLATED);
                }
                EntryAttributes attributes = entry.getAttributes();
                if (attributes != null) {
                    if (attributes.getLastModified() != -1) {
                        target.setTime(attributes.getLastModified());
                    }
                    target.setComment(attributes.getComment());
                    target.setExtra(attributes.getExtra());
                }
                zip.putNextEntry(target);
                zip.write(data);
                zip.closeEntry();
            }
            zip.finish();
        } catch (IOException e) {
            throw new ZipException("Can't write zip archive: " + e.getMessage(), e);
        }
        byte[] bytes = buffer.toByteArray();
        output.write(bytes, 0, bytes.length);
    }

    public final void writeTo(ByteSource output) {
        save(output);
    }

    /**
     * The entries are held in memory, so this only lets them go.
     */
    @Override
    public void dispose() {
        entries.clear();
    }
}
