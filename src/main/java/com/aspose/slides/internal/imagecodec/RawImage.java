package com.aspose.slides.internal.imagecodec;

/**
 * Snapshot of the source's dimensions and channel count, taken at construction.
 */
public class RawImage {
    private final int width;
    private final int height;
    private final int channels;
    private final byte[] pixels;

    public RawImage(com.aspose.slides.internal.fp.do_ source) {
        this.width = source.if__3();
        this.height = source.do__6();
        this.channels = source.new__2();
        this.pixels = new byte[source.new__2() * source.do__6()];
        com.aspose.slides.internal.f2.do_.do__10(source.int__3(), this.pixels, 0, this.pixels.length);
    }

    /**
     * Returns the internal array, so changes made by the caller alter this image.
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
