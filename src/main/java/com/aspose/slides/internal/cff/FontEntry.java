package com.aspose.slides.internal.cff;

/**
 * One installed face of a font family: its name, style bits (as FontVariantMap keys them) and its
 * 10 PANOSE classification bytes (all 0, "any", when unknown).
 */
public class FontEntry {
    private final String name;
    private final int style;
    private final byte[] data;

    public FontEntry(String name, int style) {
        this(name, style, new byte[10]);
    }

    public FontEntry(String name, int style, byte[] data) {
        this.name = name;
        this.style = style;
        this.data = data;
    }

    public final byte[] getData() {
        return data;
    }

    public final String getName() {
        return name;
    }

    public final int getStyle() {
        return style;
    }
}
