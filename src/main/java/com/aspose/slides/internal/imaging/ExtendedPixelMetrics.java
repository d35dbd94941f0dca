/*
 * Public mutable record of size, layout, scale and header fields with no methods. Numeric fields
 * start at zero, and the two Metrics references, baseline and header, start null.
 */
package com.aspose.slides.internal.imaging;

public class ExtendedPixelMetrics
{
    public int width;
    public int height;
    public int depth;
    public int x;
    public Metrics baseline;
    public int stride;
    public int bitsPerPixel;
    public int planes;
    public float scaleX;
    public int colorCount;
    public float scaleY;
    public int offset;
    public int dataSize;
    // The WMF header values a MetafileRecord writes.
    public int y, type, size, flags, reserved, version, totalSize;
    public float dpiX, dpiY;
    public Metrics header;
}
