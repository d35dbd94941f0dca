package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

/**
 * The head table, read for its unitsPerEm (offset 18).
 */
public class FontHeaderTable extends BinaryTable2
{
	private int unitsPerEm;

	public FontHeaderTable(FontContext2 context, long offset, long length, long checksum)
	{
		super(context, offset, length, checksum);
	}

	@Override
	public void loadData(FontDataReader reader)
	{
		super.loadData(reader);
		reader.seek((getOffset() & 0xFFFFFFFFL) + 18);
		unitsPerEm = reader.readUInt16();
	}

	/** The hinting instructions work on unscaled outlines, one font unit to a pixel: the em is unitsPerEm pixels. */
	public final int getPixelsPerEm()
	{
		ensureLoaded();
		return unitsPerEm;
	}
}
