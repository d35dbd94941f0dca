package com.aspose.slides.internal.drawing;

/** Makes blank bitmaps. */
public final class BitmapFactory {
    private BitmapFactory() {
    }

    /** A transparent 32-bit ARGB bitmap of the size. */
    public static RasterImage create(ImageSize size) {
        return new RasterImage(size.getWidth(), size.getHeight(), RasterImage.FORMAT_32BPP_ARGB);
    }
}
