/*
 * Maps tick mark names to their table positions and back. For example, "out" is 3 and 1 is "in".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class TickMarkConverter
{
	private final static NameTable names = new NameTable(new String[] { "cross", "in", "none", "out" });

	public static int fromName(String name)
	{
		return names.indexOf(name);
	}

	public static String toName(int val)
	{
		return names.nameOf(val);
	}
}
