/*
 * Backs a ByteBuffer2 with a private array that starts at 256 bytes. Bulk writes and single-byte
 * sets first grow the array to hold their end index, then copy into it. Reads and stream output
 * use the array as it is and never grow it.
 */
package com.aspose.slides.internal.buffer;

import com.aspose.slides.internal.io.StreamWriter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.MathUtil;

public class GrowableByteBuffer extends com.aspose.slides.internal.buffer.ByteBuffer2 {
    static private int INITIAL_CAPACITY = 256;

    @Override
    public int writeTo(StreamWriter stream, int offset, int count) {
        stream.getOutput().write(data, offset, count);
        return count;
    }

    public GrowableByteBuffer() {
        super(0, Integer.MAX_VALUE, true);
        data = new byte[INITIAL_CAPACITY];
    }

    private void ensureCapacity(int capacity) {
        if (capacity <= data.length) {
            return;
        }
        // Grows to at least double the old size, so repeated small writes copy rarely: 256 bytes
        // needing 300 becomes 512, while needing 1000 becomes 1000.
        byte[] newData = new byte[MathUtil.max(capacity, data.length * 2)];
        // Only the old contents are copied, so the new tail stays zero.
        ArrayBase.copy(ArrayBase.wrapArray(data), 0, ArrayBase.wrapArray(newData), 0, data.length);
        data = newData;
    }

    @Override
    protected int getByte(int offset){
       // Reads never grow the array, so an offset at or past its end throws
       // ArrayIndexOutOfBoundsException.
       return data[offset] & 0xFF;
    }

    @Override
    protected int writeBytes(int offset, byte[] source, int sourceIndex, int length){
        // The write's end index, offset + length, must fit before copying.
        ensureCapacity(offset + length);
        ArrayBase.copy(ArrayBase.wrapArray(source), sourceIndex, ArrayBase.wrapArray(data), offset, length);
        return length;
    }

    @Override
    protected void setByte(int offset, byte value){
        ensureCapacity(offset + 1);
        data[offset] = value;
    }

    @Override
    protected int readBytes(int offset, byte[] targetBuffer, int targetIndex, int count){
        ArrayBase.copy(ArrayBase.wrapArray(data), offset, ArrayBase.wrapArray(targetBuffer), targetIndex, count);
        return count;
    }

    private byte[] data;
}
