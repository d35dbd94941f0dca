package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.Dictionary;

// The glyf table, carried as one byte block
public class GlyfTable extends BlockTable
{
	public GlyfTable(Dictionary<String, Object> values)
	{
		super("glyf", values);
	}
}
