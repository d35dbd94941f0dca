package com.aspose.slides.internal.fontnames;

/**
 * A face's PANOSE classification bytes (OS/2 panose, as FontEntry.getData gives them): the platform is
 * bProportion (9 monospaced), the language bSerifStyle (11-13 sans serif, 1 no fit).
 */
public class FontNameRecord {
    private final byte[] data;

    public FontNameRecord(byte[] data) {
        this.data = data;
    }

    public final int getPlatform() {
        return data[3] & 255;
    }

    public final int getLanguage() {
        return data[1] & 255;
    }
}
