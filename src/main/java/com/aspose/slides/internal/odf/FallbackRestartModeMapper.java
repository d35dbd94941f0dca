/*
 * Maps the four fallback restart-mode names to ints through a NameTable. parse gives 0 for unknown
 * names, and format turns an int back into its name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.NameTable;

public class FallbackRestartModeMapper
{
	private static final NameTable mapper = new NameTable(1, new String[]
	{
		"never",
		"always",
		"whenNotActive",
		"default"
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
