/*
 * Reads a format 6 cmap subtable: a first char code, an entry count and one glyph id for each
 * consecutive code from there. Lookups index the glyph array directly by the code's distance from
 * the first code.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

public class CmapFormat6 extends CmapSubtable {
    private int startCode;
    private int[] glyphIdArray;
    private int entryCount;

    public CmapFormat6(int platformId, int encodingId, CmapTable table) {
        super(platformId, encodingId, table);
    }

    @Override
    public int getGlyph(int charCode) {
        // Codes outside [startCode, startCode + entryCount) map to 0. Example: start 32 with 95
        // entries covers 32..126, so 127 gives 0.
        if (charCode < (startCode & 0xffff) || charCode >= (startCode & 0xffff) + (entryCount & 0xffff))
            return 0;
        else
            return glyphIdArray[charCode - (startCode & 0xffff)] & 0xffff;
    }

    @Override
    public void read(FontDataReader reader) {
        // Length and language are skipped; the format word was already consumed by
        // CmapTable.loadData.
        reader.readUInt16();
        reader.readUInt16();
        startCode = reader.readUInt16();
        entryCount = reader.readUInt16();
        glyphIdArray = new int[entryCount & 0xffff];
        for (int i = 0; i < (entryCount & 0xffff); ++i)
            glyphIdArray[i] = reader.readUInt16();
        super.read(reader);
    }
}
