package com.aspose.slides.internal.fonttable;

/** The bytes of a font file (TrueType/OpenType). */
public class FontFile {
    private final byte[] data;

    public FontFile(byte[] data) {
        this.data = data;
    }

    public final byte[] getData() {
        return data;
    }
}
