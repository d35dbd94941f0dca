package com.aspose.slides.internal.graphics;

/**
 * The colour space (PNG colour type) recorded for image data already seen by the export.
 */
public final class CachedColorSpace {
    private final int colorSpace;

    public CachedColorSpace(int colorSpace) {
        this.colorSpace = colorSpace;
    }

    public int getColorSpace() {
        return colorSpace;
    }
}
