/*
 * Maps one contiguous run of character codes to glyph indices stored one per code. readData reads
 * the first code, the count and the glyph ids, and it must run before getGlyphIndex or
 * buildGlyphMap. buildGlyphMap scans the run and keeps only codes with a nonzero glyph.
 */
package com.aspose.slides.internal.cmap2;

import com.aspose.slides.internal.cff.FontHeader;
import com.aspose.slides.internal.fonttable.Glyph;
import com.aspose.slides.internal.fonttable.GlyphMap;
import com.aspose.slides.internal.fonttable.HorMetric;
import com.aspose.slides.internal.fonttable.HorMetricsSource;
import com.aspose.slides.internal.cff.SubtableHeader;

public class TrimmedCmap extends CmapSubtable
{

	private long firstCode;
	private long entryCount;
	private int[] glyphIds;

	public TrimmedCmap(int platformId, int encodingId, SubtableHeader origin)

	{
		super(platformId, encodingId, origin);
	}

	@Override
	public int getGlyphIndex(int charCode)
	{
		long c = (long)charCode;


		// The run covers firstCode to firstCode + entryCount - 1; for example, firstCode 32 with
		// 95 entries maps code 65 to glyphIds[33].
		if (c >= (firstCode & 0xffffffffL) &&
			c < (((firstCode & 0xffffffffL) + (entryCount & 0xffffffffL)) & 0xffffffffL))
		{
			return glyphIds[(int)(((c - (firstCode & 0xffffffffL))) & 0xffffffffL)] & 0xffff;
		}
		return 0;
	}

	@Override
	public GlyphMap buildGlyphMap(HorMetricsSource horMetrics)
	{

		GlyphMap result = new GlyphMap(((FontHeader)getFontTable()).getCompatibilityMode());


		// The bound is inclusive, so the last pass lands one past the run; getGlyphIndex returns 0
		// there and nothing is added.
		for (long code = firstCode & 0xffffffffL; code <= (((firstCode & 0xffffffffL) + ((entryCount & 0xffffffffL))) & 0xffffffffL); code++)
		{
			int c = (int)code;
			int glyphIndex = getGlyphIndex((int)code);
			if (glyphIndex != 0)
			{
				HorMetric tmpRef;
			{
				tmpRef = horMetrics.getHorMetric(glyphIndex).copy();
			}
			HorMetric metric = tmpRef;
				Glyph glyph = new Glyph(c, glyphIndex,
				metric.advanceWidth & 0xffff, metric.leftSideBearing);
				result.addGlyph(glyph);
				if (glyph.getGlyphIndex() == 0)
				{
					result.setDefaultGlyph(glyph);
				}
			}
		}

		return result;
	}

	@Override
	public void readData(com.aspose.slides.internal.io.DataReader reader)
	{
		// skip the header fields
		reader.readUInt32();
		reader.readUInt32();
		firstCode = reader.readUInt32();
		entryCount = reader.readUInt32();
		long remaining = reader.getStream().getLength() - reader.getStream().getPosition();
		// Each glyph id takes 2 bytes; a count that needs more than the bytes left throws before
		// allocation.
		if ((entryCount & 0xffffffffL) * 2L > remaining)
		{
			throw new com.aspose.slides.exceptions.InvalidOperationException("Cmap subtable entry count exceeds the available data.");
		}
		glyphIds = new int[(int)entryCount];
		for (int i = 0; i < (entryCount & 0xffffffffL); i++)
		{
			glyphIds[i] = reader.readUInt16();
		}

		super.readData(reader);

	}
}
