/*
 * Maps "in" and "out" to ints through a NameTable. parse returns 0 for any name not in the table,
 * and format looks the int back up.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.NameTable;

public class DirectionMapper
{
	private static final NameTable mapper = new NameTable(1, new String[] { "in", "out" });

	public static int parse(String name)
	{
		return mapper.contains(name) ? mapper.indexOf(name) : 0;
	}

	public static String format(int value)
	{
                return mapper.nameAt(value);
	}
}
