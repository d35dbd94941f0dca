/*
 * Translates the strings span, cycle and repeat to integer codes and back through one shared
 * table; parse falls back to 0 for unknown strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.StringEnumTable;

public class MethCodec
{
	private static final StringEnumTable VALUES = new StringEnumTable(1, new String[] { "span", "cycle", "repeat" });
	
	public static int parse(String value)
	{
		return VALUES.contains(value) ? VALUES.indexOf(value) : 0;
	}
	
	public static String format(int meth)
	{
		return VALUES.get_Item(meth);
	}
}
