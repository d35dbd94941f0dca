package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.fonttable.FontEntry;

/**
 * A font as the PDF export asks for it: name, style id (bold 1, italic 2) and installed face.
 */
public class FontInfo {
    private final String name;
    private final int id;
    private final FontEntry typeface;

    public FontInfo(String name, int id, FontEntry typeface) {
        this.name = name;
        this.id = id;
        this.typeface = typeface;
    }

    public final String getName() {
        return name;
    }

    public final int getId() {
        return id;
    }

    public final FontEntry getTypeface() {
        return typeface;
    }
}
