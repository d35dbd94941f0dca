/*
 * Converts the four scale-type names to ints and back through a NameTable. parse gives 0 for any
 * name the table lacks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.NameTable;

public class ScaleTypeMapper
{
	private static final NameTable mapper = new NameTable(1, new String[] { "wide", "high", "balanced", "custom" });

	public static int parse(String name)
	{
		return mapper.contains(name) ? mapper.indexOf(name) : 0;
	}

	public static String format(int value)
	{
                return mapper.nameAt(value);
	}
}
