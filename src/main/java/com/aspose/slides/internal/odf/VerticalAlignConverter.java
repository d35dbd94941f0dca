package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.StringEnumMap;

public class VerticalAlignConverter
{
	private static final StringEnumMap alignNames = new com.aspose.slides.internal.markup.StringEnumMap(1, new String[] { "top", "center", "bot" }); // read-only field

	public static int parseVerticalAlign(String value)
	{
		// A name not in the map yields 0 instead of reaching getValue, so 0 stands for unknown or
		// absent.
		return alignNames.contains(value) ? alignNames.getValue(value) : 0;
	}
	
	public static String formatVerticalAlign(int align)
	{
		return alignNames.getName(align);
	}
}
