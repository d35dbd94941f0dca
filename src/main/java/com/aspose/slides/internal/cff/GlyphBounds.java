/*
 * Immutable box of four int coordinates fixed by the constructor. GlyphCache uses getXMin as each
 * glyph's key and getYMin as its index.
 */
package com.aspose.slides.internal.cff;

public class GlyphBounds {
    private final int xMin;
    private final int yMin;
    private final int xMax;
    private final int yMax;

    public GlyphBounds(int xMin, int yMin, int xMax, int yMax) {
        this.xMin = xMin;
        this.yMin = yMin;
        this.xMax = xMax;
        this.yMax = yMax;
    }

    public final int getXMin() {
        return xMin;
    }

    public final int getXMax() {
        return xMax;
    }

    public final int getYMin() {
        return yMin;
    }

    public final int getYMax() {
        return yMax;
    }
}
