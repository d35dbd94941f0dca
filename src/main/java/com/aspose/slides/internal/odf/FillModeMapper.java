/*
 * Converts the six fill-mode names to ints and back through a NameTable. parse yields 0 when a
 * name is not in the table, and format goes the other way.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.NameTable;

public class FillModeMapper
{
	private static final NameTable mapper = new NameTable(1, new String[]
	{
		"remove",
		"freeze",
		"hold",
		"auto",
		"default",
		"transition"
	});

	public static int parse(String name)
	{
		return mapper.contains(name) ? mapper.indexOf(name) : 0;
	}

	public static String format(int value)
	{
                return mapper.nameAt(value);
	}
}
