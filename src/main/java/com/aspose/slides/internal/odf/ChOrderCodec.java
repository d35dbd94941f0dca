/*
 * Converts between the strings b and t and integer codes through one shared table; parse returns 0
 * when the table lacks the string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.StringEnumTable;

public class ChOrderCodec
{
	private static final StringEnumTable VALUES = new StringEnumTable(1, new String[] { "b", "t" });
	
	public static int parse(String value)
	{
		return VALUES.contains(value) ? VALUES.indexOf(value) : 0;
	}
	
	public static String format(int xAxis)
	{
		return VALUES.get_Item(xAxis);
	}
}
