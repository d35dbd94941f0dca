/*
 * Base type for one character-to-glyph mapping subtable: it keeps the subtable header and the
 * platform and encoding IDs, and turns a character code into the bytes a subclass looks up.
 * Subclasses fill their own tables in read, answer getGlyphIndex from them, and walk their mapped
 * codes in buildCharMap to fill a GlyphCache with metrics from the passed HorizontalMetrics.
 */
package com.aspose.slides.internal.cmap;

import com.aspose.slides.internal.cff.GlyphCache;
import com.aspose.slides.internal.cff.HorizontalMetrics;
import com.aspose.slides.internal.cff.SubtableHeader;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.io.DataReader;
import com.aspose.slides.ms.System.ByteConverter;

public class CmapSubtable {
    private SubtableHeader header;
    private int platformId;
    private int encodingId;

    public CmapSubtable(int platformId, int encodingId, SubtableHeader header) {
        this(header);
        this.platformId = platformId;
        this.encodingId = encodingId;
    }

    /**
     * Leaves the platform and encoding IDs at 0, so isDefaultEncoding reports true for a subtable
     * built this way.
     */
    public CmapSubtable(SubtableHeader header) {
        this.header = header;
    }

    public int getGlyphIndex(int ch) {
        return 0;
    }

    public GlyphCache buildCharMap(HorizontalMetrics hmtx) {
        return null;
    }

    public final SubtableHeader getHeader() {
        return header;
    }

    public void read(DataReader reader) {
    }

    public final int getEncodingId() { return encodingId; }

    public final int getPlatformId() { return platformId; }

    public final byte[] encodeChar(int ch) {
        // Platform 3 with encoding 4 maps characters through Big5
        if (((platformId & 0xFFFF) == 3) && ((encodingId & 0xFFFF) == 4)) {
            Encoding enc = Encoding.getEncoding("big5");
            byte[] bytes = Encoding.getUnicode().getBytes(new char[]{(char) (ch & 0xFFFF)});
            return Encoding.convert(Encoding.getUnicode(), enc, bytes);
        }

        // Any other platform and encoding pair yields the code's low 16 bits as two bytes, in the
        // order ByteConverter.shortToBytes gives them.
        return ByteConverter.shortToBytes((short)ch);
    }

    public final boolean isDefaultEncoding() {
        return !(((platformId & 0xFFFF) == 3) && ((encodingId & 0xFFFF) == 4));
    }
}
