/*
 * One 6-byte entry: an unsigned 32-bit offset followed by an unsigned 16-bit count, read in that
 * order and written back in the same order.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

public class RecordEntry {
    private long offset;
    private int count;

    public RecordEntry(long offset, int count) {
        super();
        this.offset = offset;
        this.count = count;
    }

    RecordEntry(BinaryReader reader) {
        offset = reader.readUInt32();
        count = reader.readUInt16();
    }

    public long getOffset() {
        return offset;
    }

    void writeTo(WriteStream writer) {
        writer.writeUInt32(offset);
        // The count is held as an int, so it is narrowed with toUInt16 before writing.
        writer.writeUInt16(ExceptionHandler.toUInt16(count));
    }

    public int getCount() {
        return count;
    }
}
