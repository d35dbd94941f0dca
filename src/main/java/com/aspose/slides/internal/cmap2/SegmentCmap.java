/*
 * Maps 16-bit character codes to glyph indices through sorted segments. Each segment has a start
 * and end code plus either a delta or an offset into a shared glyph id array. readData fills the
 * parallel arrays from a stream, initFromCodes builds them from a code list instead, and writeData
 * writes the same layout back; one of the two fill methods must run before lookups or writing.
 * getGlyphIndex finds the segment by linear scan, lookupGlyph resolves the code inside it, and
 * buildGlyphMap runs every code of every segment through lookupGlyph.
 */
package com.aspose.slides.internal.cmap2;

import com.aspose.slides.internal.fontio.GlyphCodeList;
import com.aspose.slides.internal.cff.FontHeader;
import com.aspose.slides.internal.fonttable.Glyph;
import com.aspose.slides.internal.fonttable.GlyphMap;
import com.aspose.slides.internal.fonttable.HorMetric;
import com.aspose.slides.internal.fonttable.HorMetricsSource;
import com.aspose.slides.internal.cff.SubtableHeader;
import com.aspose.slides.ms.System.MathUtil;

public class SegmentCmap extends CmapSubtable
{

	/**
	 * startCodes, endCodes, idDeltas and idRangeOffsets are parallel arrays, one entry per
	 * segment, each segCount long.
	 */
	private int[] startCodes;
	private int[] endCodes;
	private int segCount;
	private int[] idDeltas;
	private int[] idRangeOffsets;
	private int[] glyphIdArray;
	private int language;
	public int rangeShift;
	public int entrySelector;
	public int searchRange;
	private com.aspose.slides.Collections.Generic.SortedList<Integer, Integer> cache;

	public SegmentCmap(int platformId, int encodingId, SubtableHeader origin)

	{
		super(platformId, encodingId, origin);
		cache = new com.aspose.slides.Collections.Generic.SortedList<Integer, Integer>();
	}

	/**
	 * A positive idRangeOffset is a byte offset from the segment's own idRangeOffsets entry.
	 * Halving it and subtracting the segCount - i entries left in that array turns it into a
	 * glyphIdArray index: segCount 4, i 1 and offset 8 give 1 + (charCode - start). An index
	 * outside the array falls through to the delta.
	 */
	private int lookupGlyph(int charCode, int i)
	{
		if (idRangeOffsets[i] > 0)
		{
			int index = (idRangeOffsets[i] / 2 + (charCode - startCodes[i]) - (segCount - i));
			if (index >= 0 && index < glyphIdArray.length)
			{
				return glyphIdArray[index];
			}
		}
		// Deltas are stored as unsigned 16-bit values, so a delta of 65533 acts as -3: 0x41 +
		// 65533 = 65598, and % 65536 gives 62.
		return (charCode + idDeltas[i]) % 65536;
	}

	private static void writeArray(int[] array, com.aspose.slides.internal.fontio.FontWriter writer)
	{
		for (int entry : array)
		{
			writer.writeUInt16(entry);
		}
	}

	public final int getSegCount()
	{
		return segCount;
	}

	@Override
	public int getGlyphIndex(int charCode)
	{
		// Relies on endCodes ascending: the first segment ending at or after charCode is the only
		// candidate, and a code below that segment's start has no glyph.
		for (int i = 0; i < segCount; i++)
		{
			if (charCode <= endCodes[i] && startCodes[i] <= charCode)
			{
				return lookupGlyph(charCode, i);
			}
			if (charCode <= endCodes[i])
			{
				break;
			}
		}
		return 0;
	}

	@Override
	public GlyphMap buildGlyphMap(HorMetricsSource horMetrics)
	{
		GlyphMap result = new GlyphMap(((FontHeader)getFontTable()).getCompatibilityMode());

		for (int seg = 0; seg < segCount; seg++)
		{
			for (int charCode = startCodes[seg]; charCode <= endCodes[seg]; charCode++)
			{
				int glyphIndex = 0;
				// Code 0xffff is never looked up and keeps glyph 0. Every code is added, mapped or
				// not, and each glyph with index 0 replaces the default, so the last one wins.
				if (charCode < (1 << 16) - 1)
				{
					glyphIndex = lookupGlyph((char)charCode, seg);
				}
				HorMetric tmpRef;
			{
				tmpRef = horMetrics.getHorMetric(glyphIndex).copy();
			}
			HorMetric metric = tmpRef;
				Glyph glyph = new Glyph((char)charCode, glyphIndex, metric.advanceWidth & 0xffff, metric.leftSideBearing);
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
		int cmapLength = reader.readUInt16();

		language = reader.readUInt16() & 0xffff;

		segCount = (reader.readUInt16() & 0xffff) / 2;
		segCount &= 0xffff;
		searchRange = reader.readUInt16() & 0xffff;
		entrySelector = reader.readUInt16() & 0xffff;
		rangeShift = reader.readUInt16() & 0xffff;

		endCodes = new int[segCount];
		for (int i = 0; i < endCodes.length; i++)
		{
			endCodes[i] = reader.readUInt16() & 0xffff;
		}

		reader.readUInt16(); // pad

		startCodes = new int[segCount];
		idDeltas = new int[segCount];
		idRangeOffsets = new int[segCount];
		for (int i = 0; i < startCodes.length; i++)
		{
			startCodes[i] = reader.readUInt16() & 0xffff;
		}

		for (int i = 0; i < idDeltas.length; i++)
		{
			idDeltas[i] = reader.readUInt16() & 0xffff;
		}

		for (int i = 0; i < idRangeOffsets.length; i++)
		{
			idRangeOffsets[i] = reader.readUInt16() & 0xffff;
		}

		// The fixed fields and the pad take 16 bytes and each segment takes 8, so the rest is the
		// glyph id array. A length of 96 with 8 segments leaves 16 bytes, or 8 entries; a length
		// that is too small gives an empty array.
		int arrayLength = Math.max(0, ((cmapLength & 0xffff) - (16 + segCount * 8)) / 2);
		glyphIdArray = new int[arrayLength];

		for (int i = 0; i < arrayLength; i++)
		{
			glyphIdArray[i] = reader.readUInt16() & 0xffff;
		}
		super.readData(reader);

	}

	@Override
	public void writeData(com.aspose.slides.internal.fontio.FontWriter writer)
	{
		// Writes the fields in the order readData reads them, preceded by the format number 4,
		// with the length recomputed by the same formula readData uses.
		writer.writeUInt16(4);
		int length = 16 + getSegCount() * 8 + glyphIdArray.length * 2;
		writer.writeUInt16(length);
		writer.writeUInt16(language);
		writer.writeUInt16(getSegCount() * 2);

		writer.writeUInt16(searchRange);
		writer.writeUInt16(entrySelector);
		writer.writeUInt16(rangeShift);
		writeArray(endCodes, writer);
		writer.writeUInt16(0);
		writeArray(startCodes, writer);
		writeArray(idDeltas, writer);
		writeArray(idRangeOffsets, writer);
		writeArray(glyphIdArray, writer);
	}

	public final int[] getStartCodes()
	{
		return startCodes;
	}

	public final int[] getEndCodes()
	{
		return endCodes;
	}

	public final void initFromCodes(GlyphCodeList code)
	{
		int lastIndex = code.getCount() - 1;
		// The list must end with code 0xffff mapped to glyph 0, and that entry also becomes the
		// final segment.
		if (code.getCodeAt(lastIndex) != 0xffff)
		{
			throw new com.aspose.slides.exceptions.InvalidOperationException("Last character is supposed to be the 0xffff (the missing character).");
		}
		if (com.aspose.slides.internal.runtime.TypeHelper.convertTo(code.getGlyphAt(lastIndex), int.class).intValue() != 0)
		{
			throw new com.aspose.slides.exceptions.InvalidOperationException("Glyph index for the missing character is expected to be zero.");
		}
		// segCount is assigned inside this expression, before rangeShift and the arrays use it.
		// searchRange is twice the largest power of two not above segCount: 5 codes give 8, then
		// entrySelector 2 and rangeShift 2.
		searchRange = 2 << com.aspose.slides.internal.runtime.TypeHelper.toInt(MathUtil.floor(MathUtil.log(segCount = (code.getCount() & 0xffff)) / MathUtil.log(2.0)), 14);
		entrySelector = com.aspose.slides.internal.runtime.TypeHelper.toInt(MathUtil.log(searchRange / 2.0) / MathUtil.log(2.0), 14);
		rangeShift = segCount * 2 - searchRange;

		startCodes = new int[segCount];
		endCodes = new int[segCount];
		idDeltas = new int[segCount];
		idRangeOffsets = new int[segCount];
		glyphIdArray = new int[0];

		int ch;
		int g;

		// Each code becomes a one-code segment whose delta is g - ch, so (ch + delta) % 65536
		// gives back g. With zero idRangeOffsets and an empty glyphIdArray, lookupGlyph always
		// takes the delta path.
		for (int i = 0; i < code.getCount(); i++)
		{
			ch = code.getCodeAt(i);
			g = com.aspose.slides.internal.runtime.TypeHelper.convertTo(code.getGlyphAt(i), int.class).intValue();

			endCodes[i] = ch;
			startCodes[i] = ch;
			idDeltas[i] = g - ch;
		}
	}
}
