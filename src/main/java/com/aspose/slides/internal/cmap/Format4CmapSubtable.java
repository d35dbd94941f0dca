/*
 * Maps one- or two-byte character codes through a 256-entry key table that picks a Segment, each
 * giving a byte range, a delta and an offset into a shared glyph ID array. read loads the keys,
 * one Segment per distinct key value and the glyph array span they point into; getGlyphIndex turns
 * the code into bytes, Big5 when isDefaultEncoding is false, picks a Segment by the first byte and
 * indexes with the second; buildCharMap tries every code from 0 to 0xFFFF.
 */
package com.aspose.slides.internal.cmap;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.cff.FontHeader;
import com.aspose.slides.internal.cff.GlyphBounds;
import com.aspose.slides.internal.cff.GlyphCache;
import com.aspose.slides.internal.cff.HorizontalMetric;
import com.aspose.slides.internal.cff.HorizontalMetrics;
import com.aspose.slides.internal.cff.SubtableHeader;
import com.aspose.slides.internal.io.DataReader;
import com.aspose.slides.internal.runtime.AnyElementData;
import com.aspose.slides.internal.runtime.ObjectFactory;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ByteConverter;
import com.aspose.slides.ms.System.TypeHelper;

public class Format4CmapSubtable extends CmapSubtable {
    /**
     * Indexed by a code's first byte; each value divided by 8 is a Segment index, and 0 means the
     * byte is looked up on its own through Segment 0.
     */
    private int[] subHeaderKeys = new int[256];
	private Segment[] segments;
    private int[] glyphIdArray;
    /**
     * Stream position where glyphIdArray begins; Segment offsets are turned into array indexes
     * relative to it.
     */
    private long segmentDataStart;

	// Registers a factory so that Segment arrays can be created by type
	static {
		com.aspose.slides.internal.runtime.TypeHelper.registerFactory(Segment.class, new ObjectFactory() {
			public Segment newSegment() {
				return new Segment();
			}

			@Override
			public Object create() {
				return newSegment();
			}
		});
	}

	public Format4CmapSubtable(int platformId, int encodingId, SubtableHeader header) {
        super(platformId, encodingId, header);
    }

    @Override
    public int getGlyphIndex(int ch) {
        byte[] bytes = ByteConverter.shortToBytes((short) ch);
        if (!isDefaultEncoding())
            bytes = encodeChar(ch);

        int glyphIndex = 0;

		int segmentIndex = 0;
		int offset = bytes[0] & 0xFF;

        if (bytes.length > 1) {
			// A key of 16 selects Segment 2 and the second byte becomes the offset within it; a
			// key of 0 keeps the first byte as the offset into Segment 0.
			segmentIndex = subHeaderKeys[offset] / 8;
			if (segmentIndex != 0) {
				offset = bytes[1] & 0xFF;
			}
        }

		Segment segment = segments[segmentIndex].copy();
        // The field named endCode acts as the first accepted byte and startCode as the byte count,
        // so endCode 0x40 with startCode 0x3F accepts bytes 0x40 to 0x7E.
        if ((segment.endCode & 0xFFFF) <= offset && offset < (segment.endCode & 0xFFFF) + (segment.startCode & 0xFFFF)) {
			// Byte offset of this Segment's slice from the start of glyphIdArray: idRangeOffsetPos
			// 518, idRangeOffset 2 and segmentDataStart 520 give 0, and offset endCode + 3 then
			// reads entry 3.
			long position = segment.idRangeOffsetPos + (segment.idRangeOffset & 0xFFFF) - segmentDataStart;
			glyphIndex = glyphIdArray[(int) ((position / 2) + (offset - (segment.endCode & 0xFFFF)))] & 0xFFFF;
			// A zero entry stays 0 so an unmapped code never picks up the delta; entry 10 with
			// idDelta 5 yields 15.
			if (glyphIndex != 0)
            	glyphIndex = (glyphIndex + segment.idDelta) % 65536;
        }

        return glyphIndex;
    }

    @Override
    public GlyphCache buildCharMap(HorizontalMetrics hmtx) {
        GlyphCache cache = new GlyphCache(((FontHeader) getHeader()).getCompatibilityMode());

        char i = 0;
        while (true) {
            int glyphIndex = getGlyphIndex(i);
            if (glyphIndex > 0) {
                HorizontalMetric metric = hmtx.getMetric(glyphIndex).copy();
                GlyphBounds bounds = new GlyphBounds(i, glyphIndex, (metric.advanceWidth & 0xFFFF), metric.leftSideBearing);
                cache.addGlyph(bounds);

                if (bounds.getYMin() == 0)
                    cache.setDefaultGlyph(bounds);
            }

            // The check comes before i++ because a char at 0xFFFF would wrap to 0 and the loop
            // would never end.
            if (i >= 0xFFFF)
                break;

            i++;
        }

        return cache;
    }

    @Override
    public void read(DataReader reader) {
		reader.readUInt16();
		reader.readUInt16();

		// The distinct sub-header keys give the number of segments
		Dictionary<Object, Object> segmentOffsets = new Dictionary<Object, Object>();
		for (int i = 0; i < 256; i++) {
			subHeaderKeys[i] = reader.readUInt16() & 0xFFFF;
			// Only the key set matters; duplicate key values collapse, so the dictionary size is
			// the number of Segments.
			segmentOffsets.set_Item((Object) subHeaderKeys[i], null);
		}

		segments = (Segment[]) ArrayBase.unwrapArray(ArrayBase.createArray(com.aspose.slides.internal.runtime.TypeHelper.getType(Segment.class), segmentOffsets.size()));

		// Starts at the stream's last byte and only moves lower, so the glyph array begins at the
		// smallest position any Segment points to.
		long lowestRangeOffsetPos = reader.getStream().getLength() - 1;
		long highestRangeOffsetRead = 0;
		for (int i = 0; i < segments.length; i++) {
			segments[i] = new Segment();

			int endCode = reader.readUInt16();
			segments[i].endCode = endCode;
			int startCode = reader.readUInt16();
			segments[i].startCode = startCode;
			short dt = reader.readInt16();
			segments[i].idDelta = dt;
			int op = reader.readUInt16();
			segments[i].idRangeOffset = op;
			segments[i].idRangeOffsetPos = reader.getStream().getPosition() - 2;

			long rangeOffsetPos = segments[i].idRangeOffsetPos + (op & 0xFFFF);

			// End of the bytes this Segment can read: its slice start plus two bytes per code in
			// its startCode count.
			long rangeOffsetRead = segments[i].idRangeOffsetPos + (segments[i].idRangeOffset & 0xFFFF) +
					(segments[i].startCode & 0xFFFF) * 2;

			if (rangeOffsetPos < lowestRangeOffsetPos)
				lowestRangeOffsetPos = rangeOffsetPos;

			if (rangeOffsetRead > highestRangeOffsetRead)
				highestRangeOffsetRead = rangeOffsetRead;

		}

		glyphIdArray = new int[(int)((highestRangeOffsetRead - lowestRangeOffsetPos) / 2)];
		segmentDataStart = lowestRangeOffsetPos;
		// Reading the Segment records leaves the stream after them, so it is moved back to the
		// lowest slice start before the glyph IDs are read.
		reader.getStream().seek(lowestRangeOffsetPos, 0);
		for (long i = 0; i < glyphIdArray.length; i++) {
			glyphIdArray[(int) i] = reader.readUInt16();
		}

		super.read(reader);
    }

    
	public static class Segment extends AnyElementData {
		public int endCode;
		public int startCode;
		public short idDelta;
		public int idRangeOffset;
		public long idRangeOffsetPos;


        private boolean equalsFields(Segment other) {
			return  other.endCode == endCode
				&& other.startCode == startCode
				&& other.idDelta == idDelta
				&& other.idRangeOffset == idRangeOffset
				&& other.idRangeOffsetPos == idRangeOffsetPos;
		}

		@Override
		public Object Clone() {
			return (Object) this.copy();
		}
		
		@Override
		public void CloneTo(Object other) {
			this.copyTo((Segment) other);
		}

		@Override
		public Object clone() {
			return this.copy();
		}

		public Segment copy() {
			Segment copy = new Segment();
			this.copyTo(copy);
			return copy;
		}

		public void copyTo(Segment other) {
			other.endCode = this.endCode;
            other.startCode = this.startCode;
            other.idDelta = this.idDelta;
            other.idRangeOffset = this.idRangeOffset;
			other.idRangeOffsetPos = this.idRangeOffsetPos;
		}

		@Override
		public boolean equals(Object other) {
			if (TypeHelper.referenceEquals(null, other)) return false;
			if (TypeHelper.referenceEquals(this, other)) return true;
			if (!(other instanceof Segment)) return false;
			return equalsFields((Segment) other);
		}

	}
}
