/*
 * Maps alignment strings to integer codes and back through one shared lookup table; parse returns
 * whatever indexOf gives for the string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.StringEnumTable;

public class AlignCodec
{
	private static final StringEnumTable VALUES = new StringEnumTable(new String[] { "ctr", "l", "r" });
	
	public static int parse(String value)
	{
		return VALUES.indexOf(value);
	}
	
	public static String format(int align)
	{
		return VALUES.get_Item(align);
	}
}
