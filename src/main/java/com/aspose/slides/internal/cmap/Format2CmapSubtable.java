/*
 * Maps 16-bit codes through sorted segments held as parallel arrays of end codes, start codes,
 * deltas and range offsets. read loads these arrays and a trailing glyph ID array whose size is
 * derived from the declared length; getGlyphIndex finds the segment covering a code and either
 * adds its delta or reads the glyph array; buildCharMap walks every segment code by code into a
 * GlyphCache.
 */
package com.aspose.slides.internal.cmap;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.cff.FontHeader;
import com.aspose.slides.internal.cff.GlyphBounds;
import com.aspose.slides.internal.cff.GlyphCache;
import com.aspose.slides.internal.cff.HorizontalMetric;
import com.aspose.slides.internal.cff.HorizontalMetrics;
import com.aspose.slides.internal.cff.SubtableHeader;
import com.aspose.slides.internal.io.DataReader;

public class Format2CmapSubtable extends CmapSubtable {
    /**
     * Binary-search hints read from the table; the lookup here scans segments linearly and does
     * not use them.
     */
    public int searchRange;
    public int rangeShift;
    public int entrySelector;

    private int language;
    private int segmentCount;
    private int[] startCodes;
    private int[] endCodes;
    private SortedList<Integer, Integer> pendingMap = new SortedList<Integer, Integer>();
    private int[] idDeltas;
    private int[] idRangeOffsets;
    private int[] glyphIdArray;


    public Format2CmapSubtable(int platformId, int encodingId, SubtableHeader header) {
        super(platformId, encodingId, header);
    }

    @Override
    public int getGlyphIndex(int ch) {
        for (int i = 0; i < segmentCount; i++) {
            // With end codes ascending, the first segment whose end is at or above ch is the only
            // one that can hold it; if ch lies below that segment's start, the else branch returns
            // 0.
            if (ch <= endCodes[i]
                    && startCodes[i] <= ch) {
                // If the idRangeOffset is 0, Add idDelta to ch for the glyphId.
                if (idRangeOffsets[i] <= 0)
                    return (ch + idDeltas[i]) % 65536;

                // Otherwise, read the glyphId from the GlyphIDArray.
                // The entry in the GlyphIdArray is idRangeOffset/2 + (segCodes-startCode).
                // Since idRangeOffset is a byte offset and the segCodes is an index,
                // subtracting segCount (as idRangeOffset index), gives the index in the
                // GlyphIdArray.

                int indexOffset = (idRangeOffsets[i] / 2 + (ch - startCodes[i]))
                        - (segmentCount - i);

                if (indexOffset < glyphIdArray.length)
                    return glyphIdArray[indexOffset];
            } else if (ch <= endCodes[i])
                return 0;
        }

        return 0;
    }

    @Override
    public GlyphCache buildCharMap(HorizontalMetrics hmtx) {
        GlyphCache cache = new GlyphCache(((FontHeader) getHeader()).getCompatibilityMode());

        for (int i = 0; i < segmentCount; i++) {
            for (int j = startCodes[i]; j <= endCodes[i]; j++) {
                int glyphIndex = 0;

                // Code 0xFFFF is not looked up and gets glyph 0, but like every other code in a
                // segment, including unmapped ones, it is still added to the cache.
                if (j < 0xFFFF)
                    glyphIndex = getGlyphIndex((char) j);

                HorizontalMetric metric = hmtx.getMetric(glyphIndex).copy();
                GlyphBounds bounds = new GlyphBounds((char) j, glyphIndex, (metric.advanceWidth & 0xFFFF), metric.leftSideBearing);
                cache.addGlyph(bounds);
                if (bounds.getYMin() == 0)
                    cache.setDefaultGlyph(bounds);
            }
        }

        return cache;
    }

    @Override
    public void read(DataReader reader) {
        int length = reader.readUInt16();
        language = (reader.readUInt16() & 0xFFFF);
        segmentCount = ((reader.readUInt16() & 0xFFFF) / 2) & 0xFFFF;
        searchRange = (reader.readUInt16() & 0xFFFF);
        entrySelector = (reader.readUInt16() & 0xFFFF);
        rangeShift = (reader.readUInt16() & 0xFFFF);

        endCodes = new int[segmentCount];
        for (int i = 0; i < endCodes.length; i++)
            endCodes[i] = (reader.readUInt16() & 0xFFFF);

        // reservedPad
        reader.readUInt16();

        startCodes = new int[segmentCount];
        idDeltas = new int[segmentCount];
        idRangeOffsets = new int[segmentCount];

        for (int i = 0; i < startCodes.length; i++)
            startCodes[i] = (reader.readUInt16() & 0xFFFF);

        for (int i = 0; i < idDeltas.length; i++)
            idDeltas[i] = (reader.readUInt16() & 0xFFFF);

        for (int i = 0; i < idRangeOffsets.length; i++)
            idRangeOffsets[i] = (reader.readUInt16() & 0xFFFF);

        // The declared length minus 8 bytes per segment for the four arrays and 16 fixed bytes
        // leaves the glyph array; length 56 with 4 segments gives (56 - 48) / 2 = 4 entries.
        int glyphIdCount = ((length & 0xFFFF) - (segmentCount * 8 + 16)) / 2;
        glyphIdArray = new int[glyphIdCount];

        for (int i = 0; i < glyphIdArray.length; i++)
            glyphIdArray[i] = (reader.readUInt16() & 0xFFFF);

        super.read(reader);
    }
}
