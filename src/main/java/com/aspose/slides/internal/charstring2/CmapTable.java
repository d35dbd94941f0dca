package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.Dictionary;

// The cmap table, carried as one byte block
public class CmapTable extends BlockTable
{
	public CmapTable(long offset, long length, long checksum)
	{
		super("cmap", offset, length, checksum);
	}

	public CmapTable(Dictionary<String, Object> values)
	{
		super("cmap", values);
	}
}
