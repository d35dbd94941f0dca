/*
 * Writes integers to a StreamWriter's output most significant byte first, one byte at a time.
 */
package com.aspose.slides.internal.buffer;

import com.aspose.slides.internal.io.StreamWriter;

public class BigEndianWriter {
    public BigEndianWriter(StreamWriter stream) {
        this.stream = stream;
    }

    public final void writeInt(int v) {
        writeUInt32(v);
    }

    public final StreamWriter getStream() {
        return stream;
    }

    private StreamWriter stream;

    public final void writeByte2(int value) {
        stream.getOutput().writeByte((byte) value);
    }

    public final void writeShort(int value) {
        // Shifting by 8 emits the high byte first, so 0x1234 gives 0x12 then 0x34; bits above 16
        // are dropped.
        writeByte2(((byte)((value >> 16 - 8) & 0xFF)) & 0xFF);
        writeByte2(((byte)(value & 0xFF)) & 0xFF);
    }

    public final void writeUInt32(long value) {
        // Shifts of 24, 16, 8 and 0 emit four bytes high to low, so 0x01020304 gives 01 02 03 04;
        // for writeInt(-1) the low 32 bits give FF FF FF FF.
        writeByte2(((byte)((value >> 32 - 8) & 0xFF)) & 0xFF);
        writeByte2(((byte)((value >> 32 - 16) & 0xFF)) & 0xFF);
        writeByte2((byte)((value >> 8) & 0xFF) & 0xFF);
        writeByte2((byte)(value & 0xFF) & 0xFF);

    }
}
