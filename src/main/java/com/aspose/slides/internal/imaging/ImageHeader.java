/*
 * Records an image format with a plane count, bits per pixel and a data size. The `long`
 * constructor also allocates a four-byte segment and writes the size into it. `dispose` forwards
 * to `markDisposed`, whose body is empty.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.marshal.PointerAccess;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SegmentHandle;

public final class ImageHeader implements IDisposable {
    private ImageFormat3 format;
    private int planes;
    private int bitsPerPixel;
    private int dataSize;
    private SegmentHandle dataBuffer;

    private ImageHeader() {
    }

    @Deprecated
    public ImageHeader(ImageFormat3 format, int value) {
        // This constructor leaves `dataBuffer` null and sets one bit per pixel.
        this.format = format;
        this.planes = 1;
        this.bitsPerPixel = 1;
        this.dataSize = value;
    }

    /**
     * Both constructors set planes to 1, but this one sets four bits per pixel and backs the size
     * with a buffer.
     */
    public ImageHeader(ImageFormat3 format, long value) {
        this.format = format;
        this.planes = 1;
        this.bitsPerPixel = 4;
        this.dataBuffer = PointerAccess.allocate(4);
        // The narrowing cast keeps only the low 32 bits, so `4294967297L` becomes `1`. The
        // truncated value is what gets written to the buffer next.
        this.dataSize = (int) value;
        PointerAccess.writeInt(this.dataBuffer, this.dataSize);
    }

    private void markDisposed(boolean disposing) {
    }

    @Override
    public void dispose() {
        this.markDisposed(true);
    }

    public ImageFormat3 getFormat() {
        return format;
    }

    public int getPlanes() {
        return planes;
    }

    @Deprecated
    public int getDataSize() {
        return dataSize;
    }

    public int getBitsPerPixel() {
        return bitsPerPixel;
    }
}
