package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

/**
 * Trimmed array with 32-bit codes: glyph ids for numChars codes from startCharCode on.
 */
public class CmapFormat10 extends CmapSubtable {
    private long startCharCode;
    private int[] glyphs = new int[0];

    public CmapFormat10(int platformId, int encodingId, CmapTable table) {
        super(platformId, encodingId, table);
    }

    @Override
    public int getGlyph(int charCode) {
        long index = (charCode & 0xffffffffL) - startCharCode;
        return index >= 0 && index < glyphs.length ? glyphs[(int) index] : 0;
    }

    @Override
    public void read(FontDataReader reader) {
        // The caller has consumed the format and the reserved field; length and language follow.
        reader.readUInt32();
        reader.readUInt32();
        startCharCode = reader.readUInt32();
        glyphs = new int[(int) reader.readUInt32()];
        for (int i = 0; i < glyphs.length; i++)
            glyphs[i] = reader.readUInt16();
        super.read(reader);
    }
}
