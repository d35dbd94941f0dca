package com.aspose.slides.internal.zip;

import java.util.zip.CRC32;

/**
 * Running CRC-32 of the bytes passed through a gzip stream, with the count of those bytes; the
 * gzip trailer stores both.
 */
public class AnyElementData {
    private final CRC32 crc = new CRC32();
    private long totalBytesRead;

    public final int getCrc32Result() {
        return (int) crc.getValue();
    }

    public final long getTotalBytesRead() {
        return totalBytesRead;
    }

    public final void update(byte[] block, int offset, int count) {
        crc.update(block, offset, count);
        totalBytesRead += count;
    }
}
