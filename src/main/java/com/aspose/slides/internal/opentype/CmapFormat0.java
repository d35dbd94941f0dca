package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

/**
 * Byte encoding table: one glyph id byte for each of the codes 0 to 255.
 */
public class CmapFormat0 extends CmapSubtable {
    private byte[] glyphIdArray = new byte[256];

    public CmapFormat0(int platformId, int encodingId, CmapTable table) {
        super(platformId, encodingId, table);
    }

    @Override
    public int getGlyph(int charCode) {
        return charCode >= 0 && charCode < 256 ? glyphIdArray[charCode] & 0xff : 0;
    }

    @Override
    public void read(FontDataReader reader) {
        // The caller has consumed the format; length and language are skipped.
        reader.readUInt16();
        reader.readUInt16();
        reader.readBytes(256, glyphIdArray, 0);
        super.read(reader);
    }
}
