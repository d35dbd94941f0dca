/*
 * Copies the pixel bytes of a locked raster into a Java array, recording its width, its height and
 * its getBitsPerPixel value as channels.
 */
package com.aspose.slides.internal.imagecodec;

public class RawImage {
    private final int width;
    private final int height;
    private final int channels;
    private final byte[] pixels;

    public RawImage(com.aspose.slides.internal.imaging.RasterLock source) {
        this.width = source.getWidth();
        this.height = source.getHeight();
        this.channels = source.getBitsPerPixel();
        this.pixels = new byte[source.getBitsPerPixel() * source.getHeight()];
        com.aspose.slides.internal.marshal.PointerAccess.readBytes(source.getData(), this.pixels, 0, this.pixels.length);
    }

    /**
     * Returns the internal array itself, so changes the caller makes to it are seen by this
     * object.
     */
    public final byte[] getPixels() {
        return this.pixels;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getChannels() {
        return this.channels;
    }
}
