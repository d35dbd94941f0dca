/*
 * Maps 32-bit character codes through groups of consecutive codes that run onto consecutive glyph
 * IDs. read loads the group list after a size check, getGlyphIndex finds the group holding a code
 * and offsets from that group's first glyph, and buildCharMap expands every group code by code
 * into a GlyphCache with horizontal metrics.
 */
package com.aspose.slides.internal.cmap;

import com.aspose.slides.internal.cff.FontHeader;
import com.aspose.slides.internal.cff.GlyphBounds;
import com.aspose.slides.internal.cff.GlyphCache;
import com.aspose.slides.internal.cff.HorizontalMetric;
import com.aspose.slides.internal.cff.HorizontalMetrics;
import com.aspose.slides.internal.cff.SubtableHeader;
import com.aspose.slides.internal.io.DataReader;

public class Format12CmapSubtable extends CmapSubtable {
    private SequentialGroup[] groups;

    public Format12CmapSubtable(int platformId, int encodingId, SubtableHeader header) {
        super(platformId, encodingId, header);
    }

    @Override
    public int getGlyphIndex(int ch) {
        // Groups are scanned in array order; a code inside a group maps to startGlyphId + (ch -
        // startCode), so a group 0x1F600 to 0x1F64F starting at glyph 900 maps 0x1F602 to 902.
        for (int i = 0; i < groups.length; i++) {
            if (ch >= (groups[i].startCode & 0xFFFFFFFFL)
                    && ch <= (groups[i].endCode & 0xFFFFFFFFL))
                return (int) ((((groups[i].startGlyphId & 0xFFFFFFFFL) + ch) & 0xFFFFFFFFL) - (groups[i].startCode & 0xFFFFFFFFL));

            // A code below the current group's start ends the search with 0, which relies on the
            // groups being stored in ascending code order.
            if (ch < (groups[i].endCode & 0xFFFFFFFFL)
                    && ch < (groups[i].startCode & 0xFFFFFFFFL))
                return 0;
        }

        return 0;
    }

    @Override
    public GlyphCache buildCharMap(HorizontalMetrics hmtx) {
        GlyphCache cache = new GlyphCache(((FontHeader) getHeader()).getCompatibilityMode());

        for (int i = 0; i < groups.length; i++) {
            for (long j = groups[i].startCode;
                 (j & 0xFFFFFFFFL) <= (groups[i].endCode & 0xFFFFFFFFL); j++) {
                int glyphIndex = (int) ((((groups[i].startGlyphId & 0xFFFFFFFFL) + (j & 0xFFFFFFFFL)) & 0xFFFFFFFFL) - (groups[i].startCode & 0xFFFFFFFFL));
                HorizontalMetric metric = hmtx.getMetric(glyphIndex).copy();
                GlyphBounds bounds = new GlyphBounds((int) j, glyphIndex, (metric.advanceWidth & 0xFFFF), metric.leftSideBearing);

                cache.addGlyph(bounds);

                if (bounds.getYMin() == 0)
                    cache.setDefaultGlyph(bounds);
            }
        }

        return cache;
    }

    @Override
    public void read(DataReader reader) {
        reader.readUInt32();
        reader.readUInt32();
        long groupsLen = reader.readUInt32();
        long remaining = reader.getStream().getLength() - reader.getStream().getPosition();
        // Each group takes 12 bytes, so a count larger than what is left in the stream, or too big
        // for a Java array length, is rejected before any allocation.
        if ((groupsLen & 0xFFFFFFFFL) > Integer.MAX_VALUE || (groupsLen & 0xFFFFFFFFL) * 12 > remaining)
            throw new IllegalStateException("cmap group count exceeds the available table data");
        groups = new SequentialGroup[(int) groupsLen];

        for (int i = 0; i < (groupsLen & 0xFFFFFFFFL); i++) {
            groups[i] = new SequentialGroup();
            groups[i].startCode = reader.readUInt32();
            groups[i].endCode = reader.readUInt32();
            groups[i].startGlyphId = reader.readUInt32();
        }

        super.read(reader);
    }

    
	public static class SequentialGroup {
		public long startCode;
		public long endCode;
		public long startGlyphId;

		private SequentialGroup() {}
	}

}
