/*
 * Keeps an ordered list of 32-bit sector numbers that can be filled from a byte stream or one at a
 * time, and written back as consecutive 4-byte values.
 */
package com.aspose.slides.internal.compoundfile;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;

public class SectorTable {
    private final List<Long> sectors = new List<Long>();

    public SectorTable() {
    }

    /**
     * Reads from the start of the stream, and trailing bytes past a multiple of 4 are ignored, so
     * 10 bytes give 2 entries.
     */
    public SectorTable(ByteSource stream) {
        stream.setPosition(0L);
        readSectors(stream, (int)stream.getLength() / 4);
    }

    public final void addSector(long sector) {
        sectors.addItem(Long.valueOf(sector));
    }

    public final void readSectors(ByteSource stream, int count) {
        BinaryReader reader = new BinaryReader(stream, Encoding.getUnicode());
        for (int i = 0; i < count; i++) {
            // Entries are appended after any existing ones, so calling this twice concatenates
            // both reads.
            sectors.addItem(Long.valueOf(reader.readUInt32()));
        }
    }

    public final MemoryStream toStream() {
        MemoryStream stream = new MemoryStream();
        WriteStream writer = new WriteStream(stream, Encoding.getUnicode());
        for (long i = 0L; (i & 0xFFFFFFFFL) < sectors.size(); i++) {
            writer.writeUInt32(0xFFFFFFFFL & getSector(i));
        }
        return stream;
    }

    public final long getSector(long index) {
        // The mask returns each stored value as an unsigned 32-bit number.
        return sectors.get_Item((int)index).longValue() & 0xFFFFFFFFL;
    }

    public final int getCount() {
        return sectors.size();
    }
}
