/*
 * Maps data-label position names to their table positions and back. For example, "nextTo" is 2 and
 * 3 is "none".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class LabelPositionConverter
{
	private final static NameTable names = new NameTable(new String[] { "high", "low", "nextTo", "none" });

	public static int fromName(String name)
	{
		return names.indexOf(name);
	}

	public static String toName(int val)
	{
		return names.nameOf(val);
	}
}
