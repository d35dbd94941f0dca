/*
 * Holds the source FontFile, the FontFile2 reader and the CffFont info, all fixed by the
 * constructor, plus a parent context that starts null and can be set later through setParent; both
 * char string getters read from the source.
 */
package com.aspose.slides.internal.opentype;

public class FontContext2 {
    private FontContext2 parent;
    private FontFile source;
    private FontFile2 reader;
    private CffFont fontInfo;

    public CharString getTable() {
        return source.getCharString();
    }

    public CharString getTableAt(int off) {
        return source.getCharString();
    }

    public FontContext2(FontFile table, CffFont fontInfo, FontFile2 reader) {
        parent = null;

        source = table;
        this.reader = reader;
        this.fontInfo = fontInfo;
    }

    final void setParent(FontContext2 value) {
        parent = value;
    }

    public final CffFont getFontInfo() {
        return fontInfo;
    }

    public final FontFile2 getReader() {
        return reader;
    }

    final FontContext2 getParent() {
        return parent;
    }
}
