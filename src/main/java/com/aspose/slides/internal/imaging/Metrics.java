/*
 * Copies seven WMF header values, in order, into fields: type, version, size, header size, max
 * record, object count and member count. The casts to `short` keep only the low 16 bits, so header
 * values that do not fit wrap around.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.wmfheader.WmfHeader;

public final class Metrics {
    private short left;
    private short top;
    private int width;
    private short height;
    private int baseline;
    private short ascent;
    private short descent;

    public Metrics(WmfHeader header) {
        left = (short) header.getType();
        top = (short) header.getVersion();
        // Only this field and `baseline` keep 32 bits; every other header value is narrowed to
        // `short`.
        width = (int) header.getSize();
        height = (short) header.getHeaderSize();
        baseline = (int) header.getMaxRecord();
        ascent = (short) header.getNumberOfObjects();
        descent = (short) header.getNumberOfMembers();
    }
}
