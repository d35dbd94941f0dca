/*
 * TableData over an in-memory byte array. It has data whenever the array is non-null, and each
 * getRecord call wraps that array in a new MemoryStream.
 */
package com.aspose.slides.internal.cff;

public class RawTableData extends TableData {
    private final byte[] bytes;

    public RawTableData(byte[] bytes) {
        this.bytes = bytes;
    }

    public final byte[] getBytes() {
        return bytes;
    }

    @Override
    public boolean hasData() {
        return getBytes() != null;
    }

    @Override
    public com.aspose.slides.internal.io.ByteSource getRecord() {
        return new com.aspose.slides.internal.io.MemoryStream(getBytes());
    }
}
