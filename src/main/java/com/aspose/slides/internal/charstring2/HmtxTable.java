package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.Dictionary;

// The hmtx table, carried as one byte block
public class HmtxTable extends BlockTable
{
	public HmtxTable(long offset, long length, long checksum)
	{
		super("hmtx", offset, length, checksum);
	}

	public HmtxTable(Dictionary<String, Object> values)
	{
		super("hmtx", values);
	}
}
