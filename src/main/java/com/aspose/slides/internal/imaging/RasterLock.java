/*
 * Pairs a raster's geometry with a SegmentHandle over its bytes and adds static helpers for row
 * sizes. computeStride rounds a row's bits up to whole 4-byte units. computePaletteSize returns
 * what is left of a stride after the pixel bytes. readRow copies bytes from the wrapped array into
 * an int buffer.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing.Image;
import com.aspose.slides.internal.segments.Segment;
import com.aspose.slides.ms.System.SegmentHandle;

/**
 * Describes a locked raster region: dimensions, bits per pixel, row stride, offset and the pixel
 * bytes wrapped in a SegmentHandle.
 */
public final class RasterLock
{
    private int width;
    private int height;
    private int bitsPerPixel;
    private int stride;
    private int offset;

    public RasterLock()
    {
    }

    public RasterLock(int width, int height, int stride, int bitsPerPixel, int offset, byte[] data)
    {
        this.width = width;
        this.height = height;
        this.bitsPerPixel = bitsPerPixel;
        this.stride = stride;
        this.offset = offset;
        // Wraps the caller's array through Segment.of. The no-argument constructor leaves data
        // null until setData is called.
        this.data = new SegmentHandle(Segment.of(data));
    }

    public static int computeStride(int width, int bitsPerPixel)
    {
        int result = width * bitsPerPixel;
        // Example: width 10 at 24 bits is 240 bits. 240 / 32 gives 7 full units of 4 bytes, plus 4
        // more for the 16 leftover bits, for a stride of 32.
        return result / 32 * 4 + (result % 32 > 0 ? 4 : 0);
    }

    public static int computePaletteSize(int width, int bitsPerPixel, int stride)
    {
        // Below 8 bits, pixels are packed and a partial last byte counts as a whole byte. Width 10
        // at 4 bits with stride 8 uses 5 bytes and returns 3, while width 10 at 24 bits with
        // stride 32 returns 2. A bitsPerPixel of 0 throws ArithmeticException.
        if (bitsPerPixel < 8)
        {
            int pixelsPerByte = 8 / bitsPerPixel;
            return (stride - (width / pixelsPerByte + (width % pixelsPerByte == 0 ? 0 : 1)));
        }
        else
            return (stride - width * (bitsPerPixel >> 3));
    }

    public int getWidth()
    {
        return width;
    }

    public void readRow(int i, int j, int[] rowData)
    {
        if (i < 0 || i > width - 1 || j < 0 || j > height - 1)
            throw new ArrayIndexOutOfBoundsException("x or y out of locked area");

        int pixelLen = Image.getPixelFormatSize(stride) >> 3;
        if (pixelLen == 0)
            return;

        int bytesPerPixel = bitsPerPixel;
        byte[] rasterPtr = (byte[])data.getSegment().getArray();
        int bytePointer = i * pixelLen + j * bytesPerPixel;
        for (int pointer = 0; pointer < pixelLen; ++pointer)
        {
            // Bytes widen to int with sign extension, so values above 127 arrive negative.
            rowData[pointer] = rasterPtr[bytePointer++];
        }
    }

    /**
     * The target wraps the same segment in a new SegmentHandle, so both locks see the same
     * bytes. With no data set, as after the no-argument constructor, this throws
     * NullPointerException.
     */
    public void copyTo(RasterLock target)
    {
        target.width = width;
        target.height = height;
        target.stride = stride;
        target.offset = offset;
        target.bitsPerPixel = bitsPerPixel;
        target.data = new SegmentHandle(getData().getSegment());
    }

    private SegmentHandle data;

    public void setData(SegmentHandle data)
    {
        this.data = data;
    }

    public int getStride()
    {
        return stride;
    }

    public int getHeight()
    {
        return height;
    }

    public SegmentHandle getData()
    {
        return data;
    }

    public int getBitsPerPixel()
    {
        return bitsPerPixel;
    }
}
