package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.Dictionary;

// The loca table, carried as one byte block
public class LocaTable extends BlockTable
{
	public LocaTable(Dictionary<String, Object> values)
	{
		super("loca", values);
	}
}
