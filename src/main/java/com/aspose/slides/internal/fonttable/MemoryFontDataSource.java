package com.aspose.slides.internal.fonttable;

/** Font data held in memory (a font file's bytes). */
public class MemoryFontDataSource extends FontDataSource {
    private final byte[] data;

    public MemoryFontDataSource(byte[] data) {
        this.data = data;
    }

    public final byte[] getData() {
        return data;
    }
}
