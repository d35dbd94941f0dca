package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

/**
 * Segmented coverage: groups of consecutive codes mapped onto consecutive glyph ids.
 */
public class CmapFormat12 extends CmapSubtable {
    private long[] groups = new long[0];

    public CmapFormat12(int platformId, int encodingId, CmapTable table) {
        super(platformId, encodingId, table);
    }

    @Override
    public int getGlyph(int charCode) {
        long code = charCode & 0xffffffffL;
        for (int i = 0; i < groups.length; i += 3) {
            if (code >= groups[i] && code <= groups[i + 1])
                return (int) (groups[i + 2] + code - groups[i]);
        }
        return 0;
    }

    @Override
    public void read(FontDataReader reader) {
        // The caller has consumed the format and the reserved field; length and language follow.
        reader.readUInt32();
        reader.readUInt32();
        // start code, end code and start glyph id of each group
        groups = new long[(int) reader.readUInt32() * 3];
        for (int i = 0; i < groups.length; i++)
            groups[i] = reader.readUInt32();
        super.read(reader);
    }
}
