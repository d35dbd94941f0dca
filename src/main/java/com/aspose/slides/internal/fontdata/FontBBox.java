package com.aspose.slides.internal.fontdata;

/**
 * A font bounding box [llx lly urx ury] in glyph space units (FontBBox, ISO 32000-1, 9.8.1).
 */
public class FontBBox {
    private final float left, bottom, right, top;

    public FontBBox(float left, float bottom, float right, float top) {
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.top = top;
    }

    public final float getWidth() {
        return right - left;
    }

    public final float getHeight() {
        return top - bottom;
    }
}
