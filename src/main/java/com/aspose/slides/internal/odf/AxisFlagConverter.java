/*
 * Maps axis flag names to their table positions and back. For example, "xy" is 3 and 0 is "none".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class AxisFlagConverter
{
	private final static NameTable names = new NameTable(new String[] { "none", "x", "y", "xy" });

	public static int fromName(String name)
	{
		return names.indexOf(name);
	}

	public static String toName(int val)
	{
		return names.nameOf(val);
	}
}
