package com.aspose.slides.internal.fonttable;

/** Makes a font entry of a font file's bytes under the given family name. */
public class FontReader {
    public final FontEntry readFace(FontFile file, String familyName) {
        return new FontEntry(familyName, new MemoryFontDataSource(file.getData()), null);
    }
}
