package com.aspose.slides.internal.cff;

/**
 * The font's side of a cmap subtable: whether glyph look-ups retry with symbol-font codes.
 */
public class FontHeader extends SubtableHeader {
    private final boolean compatibilityMode;

    public FontHeader(boolean compatibilityMode) {
        this.compatibilityMode = compatibilityMode;
    }

    public final boolean getCompatibilityMode() {
        return compatibilityMode;
    }
}
