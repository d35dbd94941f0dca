/*
 * Maps character codes to glyph indices through a two-level table read from a font stream. A
 * 256-entry key array picks a sub-header for each first byte, and that sub-header selects a window
 * of a shared glyph id array. readData must run before getGlyphIndex or buildGlyphMap, because it
 * fills subHeaderKeys, subHeaders, glyphIdArray and glyphIdArrayStart. Offsets are kept as
 * absolute stream positions, so lookups subtract glyphIdArrayStart to index the trimmed array.
 * buildGlyphMap probes every 16-bit code through getGlyphIndex and pairs each hit with its
 * horizontal metrics.
 */
package com.aspose.slides.internal.cmap2;

import com.aspose.slides.internal.cff.FontHeader;
import com.aspose.slides.internal.fonttable.Glyph;
import com.aspose.slides.internal.fonttable.GlyphMap;
import com.aspose.slides.internal.fonttable.HorMetric;
import com.aspose.slides.internal.fonttable.HorMetricsSource;
import com.aspose.slides.internal.cff.SubtableHeader;

public class HighByteCmap extends CmapSubtable
{
	/**
	 * One sub-header record. It accepts bytes from firstCode to firstCode + entryCount - 1, and
	 * idDelta is added to nonzero glyph ids. glyphIdArrayOffset is the stream position of the
	 * record's own idRangeOffset field, which is the base that idRangeOffset counts from.
	 */
	public static class SubHeader extends com.aspose.slides.internal.runtime.AnyElementData
	{
		public int firstCode;
		public short idDelta;
		public int entryCount;
		public int idRangeOffset;
		public long glyphIdArrayOffset;
		private boolean fieldsEqual(SubHeader other)
		{
			return other.firstCode == firstCode
				&& other.entryCount == entryCount
				&& other.idDelta == idDelta
				&& other.idRangeOffset == idRangeOffset
				&& other.glyphIdArrayOffset == glyphIdArrayOffset;
		}

		@Override
		public Object Clone()
		{
			return copy();
		}

		@Override
		public void CloneTo(Object target)
		{
			copyTo((SubHeader)target);
		}

		@Override
		public Object clone()
		{
			return copy();
		}

		public SubHeader copy()
		{
			SubHeader dst = new SubHeader();
			copyTo(dst);
			return dst;
		}

		public void copyTo(final SubHeader dst)
		{
			dst.firstCode = this.firstCode;
			dst.entryCount = this.entryCount;
			dst.idDelta = this.idDelta;
			dst.idRangeOffset = this.idRangeOffset;
			dst.glyphIdArrayOffset = this.glyphIdArrayOffset;
		}

		/**
		 * Equal when o is a SubHeader whose five fields all match; null or another type gives
		 * false.
		 */
		@Override
		public boolean equals( final Object o)
		{

			if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(null, o))
			{
				return false;
			}
			if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(this, o))
			{
				return true;
			}
			if (!(o instanceof SubHeader))
			{
				return false;
			}

			return fieldsEqual((SubHeader)o);
		}
	}
	private SubHeader[] subHeaders;
	/**
	 * Holds only the span between the lowest and highest range that any sub-header points at;
	 * glyphIdArrayStart is the stream offset of its first entry.
	 */
	private int[] glyphIdArray;
	private long glyphIdArrayStart;
	/**
	 * One entry for each possible first byte, holding a byte offset into the sub-header records;
	 * dividing by 8, the record size, gives the subHeaders index.
	 */
	private int[] subHeaderKeys;

	public HighByteCmap(int platformId, int encodingId, SubtableHeader origin)

	{
		super(platformId, encodingId, origin);
		subHeaderKeys = new int[256];
	}

	@Override
	public int getGlyphIndex(int charCode)
	{
		byte[] bytes = com.aspose.slides.ms.System.ByteConverter.shortToBytes((short)charCode);
		if (!isSingleByteEncoding())
		{
			bytes = toBytes(charCode);
		}

		// b2 starts as the first byte, so sub-header 0 looks up the first byte itself; only the
		// other sub-headers move on to the second byte.
		byte b1 = bytes[0], b2 = b1;

		int idx1 = 0;

		if (bytes.length > 1)
		{
			// For example, a key of 16 selects subHeaders[2]; an index past the array yields 0
			// instead of an exception.
			idx1 = subHeaderKeys[b1 & 0xff] / 8;
			if (idx1 >= subHeaders.length)
			{
				return 0;
			}
			if (idx1 != 0)
			{
				b2 = bytes[1];
			}
		}

		SubHeader s = subHeaders[idx1].copy();

		int startCode = s.firstCode;
		if ((startCode & 0xffff) <= (b2 & 0xff) && ((int)b2 & 0xff) < ((startCode & 0xffff) + (s.entryCount & 0xffff)))
		{
			// For example, an idRangeOffset field at 600 holding 410 gives 1010; with
			// glyphIdArrayStart at 1000 that is 5 entries in, so b2 0x45 with firstCode 0x40 reads
			// glyphIdArray[10].
			long rangeOffset = s.glyphIdArrayOffset + (s.idRangeOffset & 0xffff);
			long outerOffset = rangeOffset - glyphIdArrayStart;
			int idx = (int)(outerOffset / 2l + ((int)b2 & 0xff) - (startCode & 0xffff));

			if (idx < 0 || idx >= glyphIdArray.length)
			{
				return 0;
			}

			int id;
			id = glyphIdArray[idx] & 0xffff;
			// Zero means no glyph and is returned unchanged; any other id gets idDelta added and
			// is reduced % 65536.
			if (id != 0)
			{
				id = (id + s.idDelta) % (1 << 16);
			}
			return id;
		}

		return 0;
	}

	@Override
	public GlyphMap buildGlyphMap(HorMetricsSource horMetrics)
	{
		GlyphMap result = new GlyphMap(((FontHeader)getFontTable()).getCompatibilityMode());

		// A char can never exceed 0xffff, so the loop condition never ends the loop; the break
		// below stops it after 0xffff instead of letting c wrap to 0 and loop forever.
		for (char c = 0; c <= 0xffff; c++)
		{
			int glyphIndex = getGlyphIndex((int)c);
			if (glyphIndex > 0)
			{
				HorMetric tmpRef;
			{
				tmpRef = horMetrics.getHorMetric(glyphIndex).copy();
			}
			HorMetric metric = tmpRef;
				Glyph glyph = new Glyph((int)c, glyphIndex, metric.advanceWidth & 0xffff, metric.leftSideBearing);
				result.addGlyph(glyph);
				if (glyph.getGlyphIndex() == 0)
				{
					result.setDefaultGlyph(glyph);
				}
			}
			if (((int)c & 0xffff) >= 0xffff)
			{
				break;
			}
		}

		return result;
	}

	@Override
	public void readData(com.aspose.slides.internal.io.DataReader reader)
	{
		// skip the header fields
		reader.readUInt16();
		reader.readUInt16();

		com.aspose.slides.Collections.Generic.Dictionary<Integer, SubHeader> indices = new com.aspose.slides.Collections.Generic.Dictionary<Integer, SubHeader>();
		// Adding each key to the dictionary collects the distinct key values, so subHeaders gets
		// one record per distinct offset.
		for (int i = 0; i < 256; ++i)
		{
			subHeaderKeys[i] = 0xffff&reader.readUInt16();
			indices.set_Item(subHeaderKeys[i], null);
		}

		SubHeader[] tmpVar;
		{
			tmpVar = (SubHeader[])com.aspose.slides.ms.System.ArrayHelper.toJavaArray(com.aspose.slides.ms.System.ArrayHelper.createInstance(
				com.aspose.slides.internal.runtime.TypeHelper.typeOf(SubHeader.class), indices.size()));
		}
		subHeaders = tmpVar;

		// The start begins at the stream's last byte so the first range found lowers it; the end
		// begins at 0 for the same reason.
		long startOfgGlyphIdArray = reader.getStream().getLength() - 1L;
		long endOfGlyphIdArray = 0;

		for (int i = 0; i < subHeaders.length; ++i)
		{
			subHeaders[i] = new SubHeader();
			subHeaders[i].firstCode = reader.readUInt16();

			subHeaders[i].entryCount = reader.readUInt16();

			subHeaders[i].idDelta = reader.readInt16();

			subHeaders[i].idRangeOffset = reader.readUInt16();

			// The position is just past idRangeOffset, so subtracting 2 gives the field's own
			// offset, the base that idRangeOffset counts from.
			subHeaders[i].glyphIdArrayOffset = reader.getStream().getPosition() - 2;

			long afterRangeOffset;
			afterRangeOffset = subHeaders[i].glyphIdArrayOffset + (subHeaders[i].idRangeOffset & 0xffff);
			long endOfRange;
			endOfRange = subHeaders[i].glyphIdArrayOffset
				+ (subHeaders[i].idRangeOffset & 0xffff) + (subHeaders[i].entryCount & 0xffff) * 2;

			// For example, ranges [1010, 1030) and [1030, 1530) give a start of 1010 and an end of
			// 1530, so 260 entries are read.
			if (afterRangeOffset < startOfgGlyphIdArray)
			{
				startOfgGlyphIdArray = afterRangeOffset;
			}
			if (endOfRange > endOfGlyphIdArray)
			{
				endOfGlyphIdArray = endOfRange;
			}
		}

		glyphIdArrayStart = startOfgGlyphIdArray;
		// trimming glyphIds to only the minimum necessary
		long arraySize = endOfGlyphIdArray - startOfgGlyphIdArray;
		// A negative size, or a span that runs past the end of the stream, throws before anything
		// is allocated.
		if (arraySize < 0 || arraySize > reader.getStream().getLength() - startOfgGlyphIdArray)
		{
			throw new com.aspose.slides.exceptions.InvalidOperationException("Cmap subtable glyph id array exceeds the available data.");
		}

		glyphIdArray = new int[(int)(arraySize / 2L)];

		reader.getStream().seek(startOfgGlyphIdArray, 0);
		for (long i = 0; i < glyphIdArray.length; ++i)
		{
			glyphIdArray[(int)i] = reader.readUInt16();
		}

		super.readData(reader);

	}

	static
	{
		// Registers a factory so that runtime helpers which create instances by type can build
		// SubHeader objects.
		com.aspose.slides.internal.runtime.TypeHelper.registerFactory(SubHeader.class, new com.aspose.slides.internal.runtime.ObjectFactory() {
				@Override
				public Object newInstance()
				{
					return create();
				}
				public SubHeader create()
				{
					return new SubHeader();}});
	}
}
