/*
 * Base of every cmap subtable: it holds the platform id, the encoding id and the owning table. Its
 * defaults are inert: getGlyph returns 0, setMapping and read do nothing, and serialize yields no
 * bytes and length 0, leaving format classes to override them. It also turns a code into bytes,
 * going through Big5 for platform 3 encoding 4 and through a plain 16-bit conversion otherwise.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.internal.text.EncodingFactory;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.ms.System.ByteConverter;

public class CmapSubtable {
    private int platformId;
    private int encodingId;
    private CmapTable table;

    public CmapSubtable(int platformId, int encodingId, CmapTable table) {
        this(table);
        this.platformId = platformId;
        this.encodingId = encodingId;
    }

    public CmapSubtable(CmapTable table) {
        this.table = table;
    }

    public int getGlyph(int charCode) {
        // virtual/base implementation
        return 0;
    }

    public final CmapTable getTable() {
        return table;
    }

    public void setMapping(int charCode, int code) {}

    public void read(FontDataReader reader) {
    }

    /**
     * data and length are single-element arrays used as out-parameters; callers read data[0] and
     * length[0] afterwards.
     */
    public void serialize(byte[][] data, long[] length) {
        data[0] = new byte[0];
        length[0] = 0L;
    }

    public final int getEncodingId() {
        return encodingId;
    }

    public final int getPlatformId() {
        return platformId;
    }

    public final byte[] toCharBytes(int code) {
        // Platform 3 with encoding 4 is the Big5 case and the only one that goes through a text
        // encoding.
        if ((platformId & 0xffff) == 3 && (encodingId & 0xffff) == 4) {
            Encoding big5Enc = EncodingFactory.getEncoding("big5");

            // Only the low 16 bits of code become a UTF-16 char, which is then re-encoded from
            // Unicode into Big5 bytes.
            byte[] uniB = Encoding.getUnicode().getBytes(new char[] { (char) (code & 0xffff) });
            return Encoding.convert(Encoding.getUnicode(), big5Enc, uniB);
        }

        // Every other platform and encoding pair gets the 16-bit code as two bytes, in the byte
        // order ByteConverter uses.
        return ByteConverter.shortToBytes((short) code);
    }

    /**
     * Exactly the complement of the Big5 test in toCharBytes.
     */
    public final boolean isNotBig5() {
        return !((platformId & 0xffff) == 3 && (encodingId & 0xffff) == 4);
    }
}
