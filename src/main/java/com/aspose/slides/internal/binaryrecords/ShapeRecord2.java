/*
 * Reads and writes a 28-byte record body: a 32-bit flags word, a ShapeRectangle of eight 16-bit
 * fields, and two 32-bit integers kept as an IntPair position. The constructor sets record type
 * 12001 and an empty position, which readData then replaces with a new IntPair.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.binaryrecords.IntPair;
import com.aspose.slides.ms.System.DateTime;

public class ShapeRecord2 extends RecordBase {
    public ShapeRecord2() {
        position = new IntPair();
        getRecordHeader().setRecordType(12001);
    }

    private int flags;

    @Override
    public int getDataSize() {
        // 4 bytes of flags + 8 × 2 rectangle bytes + 2 × 4 position bytes = 28.
        return 28;
    }

    public final void setFlags(int value) {
        flags = value;
    }

    private ShapeRectangle bounds = new ShapeRectangle();


    public final void copyPositionTo(IntPair to) {
        // Copies the values into the caller's pair, whereas getPosition returns the stored
        // instance itself.
        to.copyFrom(position);
    }

    private IntPair position;

    @Override
    protected void readData(com.aspose.slides.internal.io.BinaryReader reader) {
        flags = reader.readInt32();
        bounds.readRectangle(reader);

        int l = reader.readInt32();
        int r = reader.readInt32();
        // A fresh IntPair replaces the old one, so a pair returned earlier by getPosition no
        // longer reflects the record.
        position = new IntPair(l, r);
    }

    @Override
    public void writeData(com.aspose.slides.internal.io.WriteStream writer) {
        // Masking with 4294967295 gives the unsigned 32-bit value, e.g. -1 is written as
        // 4294967295.
        writer.writeUInt32((flags & 4294967295L));
        bounds.writeRectangle(writer);

        writer.writeInt32(position.getFirst());
        writer.writeInt32(position.getSecond());
    }

    public final void setRectangle(DateTime value) {
        bounds.copyTo(value.copy());
    }

    public final IntPair getPosition() {
        return position;
    }

    public final DateTime getBounds() {
        return bounds.getRectangle();
    }
}
