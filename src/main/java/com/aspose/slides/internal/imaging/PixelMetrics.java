/*
 * Public mutable record of size, layout, scale and header fields with no methods; every int and
 * float field starts at zero.
 */
package com.aspose.slides.internal.imaging;

public class PixelMetrics
{
    public int width;
    public int height;
    public int depth;
    public int x;
    public int y;
    public int stride;
    public int bitsPerPixel;
    public int planes;
    public float scaleX;
    public int colorCount;
    public float scaleY;
    public int dataSize;
    // The EMF header values a MetafileRecord writes.
    public int type, size, version, extendedSize, totalSize, flags;
    public float dpiX, dpiY;
}
