/*
 * Converts between the strings none, one and branch and integer codes held in one shared table;
 * parse yields 0 for any string the table lacks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.StringEnumTable;

public class BranchCodec
{
	private static final StringEnumTable VALUES = new StringEnumTable(1, new String[] { "none", "one", "branch" });
	
	public static int parse(String value)
	{
		return VALUES.contains(value) ? VALUES.indexOf(value) : 0;
	}
	
	public static String format(int alias)
	{
		return VALUES.get_Item(alias);
	}
}
