/*
 * Maps 32-bit character codes to glyph indices through groups of consecutive codes that map to
 * consecutive glyphs. readData loads the groups from the stream and must run first. getGlyphIndex
 * scans the groups for one code, and buildGlyphMap walks every code of every group and pairs it
 * with its horizontal metrics.
 */
package com.aspose.slides.internal.cmap2;

import com.aspose.slides.internal.cff.FontHeader;
import com.aspose.slides.internal.fonttable.Glyph;
import com.aspose.slides.internal.fonttable.GlyphMap;
import com.aspose.slides.internal.fonttable.HorMetric;
import com.aspose.slides.internal.fonttable.HorMetricsSource;
import com.aspose.slides.internal.cff.SubtableHeader;

public class SequentialCmap extends CmapSubtable
{
	/**
	 * One group covers codes startCode to endCode inclusive, with the first code mapped to
	 * glyphId. The fields hold unsigned 32-bit values, so every read masks them with 0xffffffffL.
	 */
	public static class SequentialGroup
	{
		public long startCode;
		public long glyphId;
		public long endCode;

		private SequentialGroup()
		{
		}
	}
	private SequentialGroup[] groups;

	public SequentialCmap(int platformId, int encodingId, SubtableHeader fontTableApi)

	{
		super(platformId, encodingId, fontTableApi);
	}

	@Override
	public int getGlyphIndex(int charCode)
	{

		for (int i = 0; i < groups.length; i++)
		{
			if (charCode >= (groups[i].startCode & 0xffffffffL) && charCode <= (groups[i].endCode & 0xffffffffL))
			{
				// For example, a group from 0x4E00 to 0x4E0F starting at glyph 100 maps 0x4E05 to
				// 105.
				return (int)(((groups[i].glyphId & 0xffffffffL) + charCode) & 0xffffffffL) - (int)((groups[i].startCode & 0xffffffffL));
			}

			// Groups are taken as sorted, so a code below this group's start lies in no later
			// group either, and the scan stops.
			if ((charCode < (groups[i].endCode & 0xffffffffL)) && (charCode < (groups[i].startCode & 0xffffffffL)))
			{
				return 0;
			}
		}
		return 0;
	}

	@Override
	public GlyphMap buildGlyphMap(HorMetricsSource horMetrics)
	{

		GlyphMap result = new GlyphMap(((FontHeader)getFontTable()).getCompatibilityMode());

		for (int i = 0; i < groups.length; i++)
		{
			long charCode = groups[i].startCode;
			while ((charCode & 0xffffffffL) <= (groups[i].endCode & 0xffffffffL))
			{
				int glyphIndex = (int)(((((groups[i].glyphId & 0xffffffffL) + (charCode & 0xffffffffL))) & 0xffffffffL) - (0xffffffffL & (groups[i].startCode)));

				HorMetric tmpRef;
			{
				tmpRef = horMetrics.getHorMetric(glyphIndex).copy();
			}
			HorMetric metric = tmpRef;
				Glyph glyph = new Glyph((int)charCode, glyphIndex, (metric.advanceWidth) & 0xffff, metric.leftSideBearing);
				result.addGlyph(glyph);
				// Every code in a group is added; each glyph with index 0 becomes the default, so
				// the last such glyph wins.
				if (glyph.getGlyphIndex() == 0)
				{
					result.setDefaultGlyph(glyph);
				}
				charCode++;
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
		long nGroups = reader.readUInt32();

		long remaining = reader.getStream().getLength() - reader.getStream().getPosition();
		// Each group is three 32-bit values, or 12 bytes; a count that needs more than the bytes
		// left throws before the array is allocated.
		if ((nGroups & 0xffffffffL) * 12L > remaining)
		{
			throw new com.aspose.slides.exceptions.InvalidOperationException("Cmap subtable group count exceeds the available data.");
		}

		groups = new SequentialGroup[(int)nGroups];

		for (int i = 0; i < (nGroups & 0xffffffffL); i++)
		{
			groups[i] = new SequentialGroup();
			groups[i].startCode = reader.readUInt32();
			groups[i].endCode = reader.readUInt32();
			groups[i].glyphId = reader.readUInt32();
		}

		super.readData(reader);

	}

}
