/*
 * Translates the strings none, equ, gte and lte to integer codes and back through one shared
 * table; parse falls back to 0 for unknown strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.StringEnumTable;

public class OperatorCodec
{
	private static final StringEnumTable VALUES = new StringEnumTable(1, new String[] { "none", "equ", "gte", "lte" });
	
	public static int parse(String value)
	{
		return VALUES.contains(value) ? VALUES.indexOf(value) : 0;
	}
	
	public static String format(int coefficient)
	{
		return VALUES.get_Item(coefficient);
	}
}
