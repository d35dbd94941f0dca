package com.aspose.slides.internal.cff;

/**
 * One installed face of a font family: its name and style bits (as FontVariantMap keys them).
 */
public class FontEntry {
    private final String name;
    private final int style;

    public FontEntry(String name, int style) {
        this.name = name;
        this.style = style;
    }

    public final String getName() {
        return name;
    }

    public final int getStyle() {
        return style;
    }
}
