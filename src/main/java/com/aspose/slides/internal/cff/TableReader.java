/*
 * Adds unsigned and multi-byte integer reads on top of a FontDataReader, which it shares with
 * CffIndexBlock through newContext.
 */
package com.aspose.slides.internal.cff;

public class TableReader {
    private final com.aspose.slides.internal.charstring.FontDataReader reader;

    public TableReader(com.aspose.slides.internal.charstring.FontDataReader reader) {
        this.reader = reader;
    }

    public final short readUInt8() {
        return (short)(this.reader.readByte() & 255);
    }

    /**
     * Packs each element most significant byte first: with elementSize 2, the bytes 0x01 0x02 give
     * 258. The shift is skipped after the last byte. Elements wider than four bytes keep only
     * their last four.
     */
    public final int[] readIntArray(short elementSize, int numElements) {
        int[] result = new int[numElements];
        byte[] data = this.reader.readBytes(elementSize * numElements);
        for (int i = 0; i < numElements; i++) {
            for (int j = 0; j < elementSize; j++) {
                result[i] |= data[i * elementSize + j] & 255;
                if ((elementSize - j - 1) > 0) {
                    result[i] <<= 8;
                }
            }
        }
        return result;
    }

    public final short readUByte() {
        int result = this.reader.readByte();
        result &= 255;
        return (short)result;
    }

    /**
     * Joins two 16-bit reads, high half first. Because the result is an int, values from
     * 0x80000000 up come out negative.
     */
    public final int readUInt32() {
        int high = this.reader.readUInt16() & 0xFFFF;
        int low = this.reader.readUInt16() & 0xFFFF;
        return (high << 16) | low;
    }

    public final com.aspose.slides.internal.charstring.FontDataReader getReader() {
        return this.reader;
    }

    public final CffIndexBlock newContext() {
        return new CffIndexBlock(this);
    }
}
