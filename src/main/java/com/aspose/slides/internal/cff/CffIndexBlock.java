/*
 * Reads a CFF INDEX header (a 16-bit big-endian count, a one-byte dataStart value and count+1
 * offsets) followed by its object data as one byte array.
 */
package com.aspose.slides.internal.cff;

public class CffIndexBlock
{
    private final TableReader source;
    private final int count;
    private final short dataStart;
    private final int[] offsets;
    private final byte[] bytes;

    public CffIndexBlock(TableReader source) {
        this.source = source;
        this.count = ((this.source.readUByte() & 0xFF) << 8) | (this.source.readUByte() & 0xFF);
        this.dataStart = this.source.readUByte();
        offsets = this.source.readIntArray(dataStart, count + 1);
        // Offsets are 1-based, so the last offset minus one is the data length.
        bytes = this.source.getReader().readBytes(offsets[count] - 1);
    }

    public final byte[] getBytes() {
        return bytes;
    }
}
