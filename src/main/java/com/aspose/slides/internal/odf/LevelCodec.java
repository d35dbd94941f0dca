/*
 * Translates the strings none, lvl and ctr to integer codes and back through one shared table;
 * parse falls back to 0 for strings outside the table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.StringEnumTable;

public class LevelCodec
{
	private static final StringEnumTable VALUES = new StringEnumTable(1, new String[] { "none", "lvl", "ctr" });
	
	public static int parse(String value)
	{
		return VALUES.contains(value) ? VALUES.indexOf(value) : 0;
	}
	
	public static String format(int constraintRelation)
	{
		return VALUES.get_Item(constraintRelation);
	}
}
