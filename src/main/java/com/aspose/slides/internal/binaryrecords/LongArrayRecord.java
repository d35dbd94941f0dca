/*
 * Record type 1042 holding an array of unsigned 32-bit values, four bytes each.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

public class LongArrayRecord extends RecordBase {
    LongArrayRecord() {
        getRecordHeader().setRecordType(1042);
        getRecordHeader().setInstance((short) 0);
    }

    @Override
    public int getDataSize() {
        return values.length * 4;
    }

    @Override
    protected void readData(BinaryReader reader) {
        // Integer division drops a partial trailing entry: a length of 10 gives 2 values and
        // leaves 2 bytes unread.
        values = new long[(getRecordHeader().getLength()) / 4];

        for (int i = 0; i < values.length; i++) {
            values[i] = reader.readUInt32();
        }
    }

    @Override
    public void writeData(WriteStream dataStream) {
        for (int i = 0; i < values.length; i++) {
            // Masking keeps only the low 32 bits, which are written as unsigned.
            dataStream.writeUInt32(values[i] & 0xffffffffL);
        }
    }

    long[] values;
}
