package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * OS/2 version 2 and later: the version 1 fields, then sxHeight and sCapHeight (int16),
 * usDefaultChar, usBreakChar and usMaxContext (uint16).
 */
public class Os2TableV2 extends Os2CodePageTable
{
	public Os2TableV2(long offset, long length, long checksum)
	{
		super(offset, length, checksum);
		initV2Entries();
	}

	public Os2TableV2(Dictionary<String, Object> values)
	{
		super(values);
		initV2Entries();
	}

	private void initV2Entries()
	{
		dataTypes.addItem("sxHeight", 2);
		dataTypes.addItem("sCapHeight", 2);
		dataTypes.addItem("usDefaultChar", 3);
		dataTypes.addItem("usBreakChar", 3);
		dataTypes.addItem("usMaxContext", 3);
	}
}
