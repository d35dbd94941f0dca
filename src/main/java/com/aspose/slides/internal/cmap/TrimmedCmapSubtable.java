/*
 * Maps one contiguous run of codes, given by a 32-bit first code and entry count, to glyphs
 * through a flat array; read loads and size-checks the array, getGlyphIndex indexes it, and
 * buildCharMap collects nonzero glyphs up to code 0xFFFF into a GlyphCache.
 */
package com.aspose.slides.internal.cmap;

import com.aspose.slides.internal.cff.FontHeader;
import com.aspose.slides.internal.cff.GlyphBounds;
import com.aspose.slides.internal.cff.GlyphCache;
import com.aspose.slides.internal.cff.HorizontalMetric;
import com.aspose.slides.internal.cff.HorizontalMetrics;
import com.aspose.slides.internal.cff.SubtableHeader;
import com.aspose.slides.internal.io.DataReader;

public class TrimmedCmapSubtable extends CmapSubtable {
    private long firstCode;
    private long entryCount;
    private int[] glyphIdArray;

    public TrimmedCmapSubtable(int platformId, int encodingId, SubtableHeader header) {
        super(platformId, encodingId, header);
    }

    @Override
    public int getGlyphIndex(int ch) {
        int glyphIndex = 0;

        // Codes outside [firstCode, firstCode + entryCount) yield 0; firstCode 32 with entryCount
        // 95 maps code 65 to slot 33.
        if (!(ch >= (firstCode & 0xFFFFFFFFL) && ch < (((firstCode & 0xFFFFFFFFL) + (entryCount & 0xFFFFFFFFL)) & 0xFFFFFFFFL)))
            return glyphIndex;

        glyphIndex = glyphIdArray[(int) (ch - (firstCode & 0xFFFFFFFFL))] & 0xFFFF;

        return glyphIndex;
    }

    @Override
    public GlyphCache buildCharMap(HorizontalMetrics hmtx) {
        GlyphCache cache = new GlyphCache(((FontHeader) getHeader()).getCompatibilityMode());

        for (long i = firstCode & 0xFFFFFFFFL;
             i <= Math.min((((firstCode & 0xFFFFFFFFL) + (entryCount & 0xFFFFFFFFL)) & 0xFFFFFFFFL), 0xFFFFL);
             i++) {
            int glyphIndex = getGlyphIndex((int) i);
            if (glyphIndex != 0) {
                HorizontalMetric metric = hmtx.getMetric(glyphIndex).copy();
                GlyphBounds bounds = new GlyphBounds((char) i, glyphIndex, (metric.advanceWidth & 0xFFFF), metric.leftSideBearing);

                cache.addGlyph(bounds);

                if (bounds.getYMin() == 0)
                    cache.setDefaultGlyph(bounds);
            }
        }
        return cache;
    }

    @Override
    public void read(DataReader reader) {
        // The two leading 32-bit fields are read only to skip them.
        reader.readUInt32();
        reader.readUInt32();
        firstCode = reader.readUInt32();
        entryCount = reader.readUInt32();
        long remaining = reader.getStream().getLength() - reader.getStream().getPosition();
        // Each entry is two bytes, so a count needing more than what remains in the stream is
        // rejected before the array is allocated.
        if ((entryCount & 0xFFFFFFFFL) * 2 > remaining)
            throw new IllegalStateException("cmap entry count exceeds the available table data");
        this.glyphIdArray = new int[(int) (entryCount & 0xFFFFFFFFL)];
        for (int i = 0; i < (entryCount & 0xFFFFFFFFL); i++) {
            this.glyphIdArray[i] = reader.readUInt16();
        }

        super.read(reader);
    }
}
