package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

/**
 * High-byte mapping through sub-headers: a code's high byte picks a sub-header (0 for single-byte
 * codes), whose range of low bytes indexes the glyph id array; a non-zero id is shifted by idDelta.
 */
public class CmapFormat2 extends CmapSubtable {
    private int[] subHeaderKeys = new int[256];
    private int[] firstCode;
    private int[] entryCount;
    private short[] idDelta;
    private int[] idRangeOffset;
    private int[] glyphIdArray;

    public CmapFormat2(int platformId, int encodingId, CmapTable table) {
        super(platformId, encodingId, table);
    }

    @Override
    public int getGlyph(int charCode) {
        int high = (charCode >> 8) & 0xff;
        int code = charCode & 0xff;
        // A single-byte code has key 0 and uses sub-header 0; a lead byte has a non-zero key.
        int k = subHeaderKeys[high == 0 ? code : high] / 8;
        if ((high == 0) != (k == 0) || code < firstCode[k] || code >= firstCode[k] + entryCount[k])
            return 0;
        // idRangeOffset counts bytes from its own field (6 bytes into the 8-byte sub-header) to
        // the range's first glyph id; the glyph id array follows the last sub-header.
        int index = (idRangeOffset[k] + 6 - (firstCode.length - k) * 8) / 2 + code - firstCode[k];
        if (index < 0 || index >= glyphIdArray.length || glyphIdArray[index] == 0)
            return 0;
        return (glyphIdArray[index] + idDelta[k]) & 0xffff;
    }

    @Override
    public void read(FontDataReader reader) {
        int length = reader.readUInt16();
        reader.readUInt16();
        int headers = 0;
        for (int i = 0; i < 256; i++) {
            subHeaderKeys[i] = reader.readUInt16();
            headers = Math.max(headers, subHeaderKeys[i] / 8);
        }
        firstCode = new int[headers + 1];
        entryCount = new int[headers + 1];
        idDelta = new short[headers + 1];
        idRangeOffset = new int[headers + 1];
        for (int i = 0; i <= headers; i++) {
            firstCode[i] = reader.readUInt16();
            entryCount[i] = reader.readUInt16();
            idDelta[i] = reader.readShort();
            idRangeOffset[i] = reader.readUInt16();
        }
        // format, length, language, the keys and the sub-headers come before the glyph ids
        glyphIdArray = new int[Math.max(0, (length - 518 - (headers + 1) * 8) / 2)];
        for (int i = 0; i < glyphIdArray.length; i++)
            glyphIdArray[i] = reader.readUInt16();
        super.read(reader);
    }
}
