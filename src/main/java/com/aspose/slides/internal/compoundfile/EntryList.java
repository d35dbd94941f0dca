/*
 * Collects directory entries in index order and serializes them back to back as 128-byte records
 * into a new memory stream, padded to a whole 512-byte sector.
 */
package com.aspose.slides.internal.compoundfile;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;

public class EntryList {
    private final List<DirectoryEntry> entries = new List<DirectoryEntry>();

    public final int getCount() {
        return entries.size();
    }

    public final DirectoryEntry getEntry(long index) {
        return entries.get_Item((int)index);
    }

    /**
     * Returns null when the index is 0xFFFFFFFF, is not below the entry count, or names the same
     * object as entry, so a link from an entry to itself is never followed.
     */
    public final DirectoryEntry getOtherEntry(DirectoryEntry entry, long index) {
        long masked = index & 0xFFFFFFFFL;
        if (masked != 4294967295L && masked >= 0L && masked < entries.size()
                && entry != getEntry(index)) {
            return getEntry(index);
        }
        return null;
    }

    public final void addEntry(DirectoryEntry entry) {
        entries.addItem(entry);
    }

    public final MemoryStream toStream() {
        MemoryStream stream = new MemoryStream();
        WriteStream writer = new WriteStream(stream, Encoding.getUnicode());
        for (long i = 0L; (0xFFFFFFFFL & i) < entries.size(); i++) {
            getEntry(i).writeTo(writer);
        }
        // Fill the last sector with empty entries.
        DirectoryEntry emptyEntry = new DirectoryEntry();
        // Four records fit in one sector, so 5 entries (640 bytes) get 3 empty ones to reach 1024,
        // and no entries give an empty stream.
        while (stream.getLength() % 512L != 0L) {
            emptyEntry.writeTo(writer);
        }
        return stream;
    }
}
