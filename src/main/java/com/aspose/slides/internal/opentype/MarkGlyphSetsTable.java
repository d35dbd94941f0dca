/*
 * Reads a mark glyph sets table: a format word that must be 1, a set count, then that many 32-bit
 * offsets. Each offset is taken relative to this table's offset and read as a CoverageTable, and
 * getGlyphSets returns these in file order, or an empty array when the count is 0.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;

public class MarkGlyphSetsTable extends FontTable2
{
	private int setCount;

	private List<CoverageTable> glyphSets = new List<CoverageTable>();

	public MarkGlyphSetsTable(long position, long size)
	{
		super(position, size);
	}

	@Override
	public void readContents(FontDataReader reader)
	{
		reader.seek(offset & 0xFFFFFFFFL);

		int format = reader.readShort() & 0xFFFF;

		if (format != 1) // mark sets format version 1
		{
			throw new FontFormatException(StringUtil.format("Incorrect format idenrifier = {0} for MarkGlyphSets table", format));
		}

		setCount = reader.readShort() & 0xFFFF;

		List<Long> offsets = new List<Long>();

		// The whole offset array is read in sequence before any coverage table is read from
		// elsewhere in the data.
		for (int i = 0; i < setCount; i++)
		{
			// Offsets are unsigned 32-bit and are added to this table's offset before being
			// passed to CoverageTable.
			offsets.addItem((offset & 0xFFFFFFFFL) + TypeHelper.castToUInt32(reader.readInt32(null), 10));
		}

		for (int i = 0; i < setCount; i++)
		{
			glyphSets.addItem(FontTable2.readTable(new CoverageTable(offsets.get_Item(i)), reader));
		}
	}

	public final CoverageTable[] getGlyphSets()
	{
		return glyphSets.toArray(new CoverageTable[0]);
	}
}
