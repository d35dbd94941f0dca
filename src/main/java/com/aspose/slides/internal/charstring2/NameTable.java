package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.Dictionary;

// The name table, carried as one byte block
public class NameTable extends BlockTable
{
	public NameTable(long offset, long length, long checksum)
	{
		super("name", offset, length, checksum);
	}

	public NameTable(Dictionary<String, Object> values)
	{
		super("name", values);
	}
}
