/*
 * Maps a single contiguous run of character codes to glyphs through a flat array: read fills
 * startCode, entryCount and one glyph ID per code, getGlyphIndex indexes that array, and
 * buildCharMap walks the run to gather metrics for every nonzero glyph into a GlyphCache.
 */
package com.aspose.slides.internal.cmap;

import com.aspose.slides.internal.cff.FontHeader;
import com.aspose.slides.internal.cff.GlyphBounds;
import com.aspose.slides.internal.cff.GlyphCache;
import com.aspose.slides.internal.cff.HorizontalMetric;
import com.aspose.slides.internal.cff.HorizontalMetrics;
import com.aspose.slides.internal.cff.SubtableHeader;
import com.aspose.slides.internal.io.DataReader;

public class Format0CmapSubtable extends CmapSubtable {
    private int startCode;
    private int entryCount;
    private int[] glyphIdArray;

    public Format0CmapSubtable(int platformId, int encodingId, SubtableHeader header) {
        super(platformId, encodingId, header);
    }

    @Override
    public int getGlyphIndex(int ch) {
        int glyphIndex = 0;

        // Accepts codes from startCode up to but not including startCode + entryCount; for example
        // startCode 32 and entryCount 3 map codes 32, 33 and 34 to array slots 0, 1 and 2, and any
        // other code yields 0.
        if (ch >= (startCode & 0xFFFF)
                && ch < (startCode & 0xFFFF) + (entryCount & 0xFFFF))
            glyphIndex = (glyphIdArray[ch - (startCode & 0xFFFF)] & 0xFFFF);

        return glyphIndex;
    }

    @Override
    public GlyphCache buildCharMap(HorizontalMetrics hmtx) {
        GlyphCache cache = new GlyphCache(((FontHeader) getHeader()).getCompatibilityMode());

        for (char i = (char) startCode;
             i <= (startCode & 0xFFFF) + (entryCount & 0xFFFF);
             i++) {
            int glyphIndex = getGlyphIndex(i);
            // Glyph 0 is skipped, so unmapped codes add nothing to the cache.
            if (glyphIndex != 0) {
                HorizontalMetric metric = hmtx.getMetric(glyphIndex).copy();
                GlyphBounds bounds = new GlyphBounds(i, glyphIndex, (metric.advanceWidth & 0xFFFF), metric.leftSideBearing);

                cache.addGlyph(bounds);

                if (bounds.getYMin() == 0)
                    cache.setDefaultGlyph(bounds);
            }
        }
        return cache;
    }

    @Override
    public void read(DataReader reader) {
        // The two leading 16-bit fields are read only to move past them.
        reader.readUInt16();
        reader.readUInt16();
        startCode = reader.readUInt16();
        entryCount = reader.readUInt16();
        glyphIdArray = new int[entryCount & 0xFFFF];
        for (int i = 0; i < (entryCount & 0xFFFF); i++) {
            glyphIdArray[i] = reader.readUInt16();
        }

        super.read(reader);
    }

}
