/*
 * Converts the alignment names left, center and right to StringEnumMap values and back. Any name
 * the map lacks parses to 0 rather than failing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.StringEnumMap;

public class HorizontalAlignConverter
{
	private static final StringEnumMap alignNames = new StringEnumMap(1, new String[] { "left", "center", "right" }); // read-only field

	public static int parseHorizontalAlign(String value)
	{
		return alignNames.contains(value) ? alignNames.getValue(value) : 0;
	}
	
	public static String formatHorizontalAlign(int align)
	{
		return alignNames.getName(align);
	}
}
