/*
 * Record type 1045 storing two IntPair states, zoom, scale and three flags in a fixed 20-byte
 * body. readData and writeData use the same field order, packing flagB and flagC into the last
 * byte.
 */
package com.aspose.slides.internal.binaryrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.WriteStream;

public class ViewStateRecord extends RecordBase {
    ViewStateRecord() {
        getRecordHeader().setRecordType(1045);
    }

    public final boolean isFlagB() {
        return flagB;
    }

    public final boolean isFlagC() {
        return flagC;
    }

    final void resetDefaults() {
        firstState = new IntPair(-156200006, 1000000000);
        secondState = new IntPair(-946600019, 1000000000);
        zoom = 1;
        scale = 1;
        flagA = false;
        flagB = false;
        flagC = false;
    }

    @Override
    public int getDataSize() {
        // Four single bytes follow the two IntPair values, so those pairs must take the remaining
        // 16 bytes.
        return 20;
    }

    public final void setZoom(int value) {
        zoom = value;
    }

    @Override
    protected void readData(BinaryReader reader) {
        firstState.read(reader);
        secondState.read(reader);
        // Masking with 0xff reads the byte as unsigned, giving a value from 0 to 255.
        zoom = reader.readByte() & 0xff;
        scale = reader.readByte() & 0xff;
        // Any nonzero byte sets flagA; writeData writes it back as 1.
        flagA = (reader.readByte() & 0xff) != 0;
        int b = reader.readByte() & 0xff;
        // Bit 0 is flagB and bit 1 is flagC: byte 3 sets both, byte 2 sets only flagC, and higher
        // bits are dropped.
        flagB = (b & 1) != 0;
        flagC = (b & 2) != 0;
    }

    @Override
    public void writeData(WriteStream dataStream) {
        firstState.write(dataStream);
        secondState.write(dataStream);
        // The cast keeps only the low 8 bits, so a zoom of 300 is written as 44.
        dataStream.writeByte((byte) zoom);
        dataStream.writeByte((byte) scale);
        dataStream.writeByte((byte) (flagA ? 1 : 0));
        // The sum rebuilds the packed byte; for example, flagB false and flagC true gives 2.
        dataStream.writeByte((byte) ((flagB ? 1 : 0) + (flagC ? 2 : 0)));
    }

    public final void setFlagA(boolean value) {
        flagA = value;
    }

    public final IntPair getSecondState() {
        return secondState;
    }

    public final void setFlagC(boolean value) {
        flagC = value;
    }

    public final IntPair getFirstState() {
        return firstState;
    }

    public final void setScale(int value) {
        scale = value;
    }

    public final void setFlagB(boolean value) {
        flagB = value;
    }

    public final int getZoom() {
        return zoom;
    }

    public final int getScale() {
        return scale;
    }

    public final boolean isFlagA() {
        return flagA;
    }

    private IntPair firstState = new IntPair();
    private IntPair secondState = new IntPair();
    private int zoom = 1;
    private int scale = 1;
    private boolean flagA = false;
    private boolean flagB = false;
    private boolean flagC = false;
}
