/*
 * Maps the comparison tokens in VALUES to integer codes and back; parse gives 0 for any token it
 * does not find.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumValueNames;

public class CompareOpMap
{
	private static final EnumValueNames VALUES = new EnumValueNames(1, new String[] {"equ", "neq", "gt", "lt", "gte", "lte"});
	
	public static int parse(String value)
	{
		return VALUES.contains(value) ? VALUES.indexOf(value) : 0;
	}
	
	public static String format(int value)
	{
		return VALUES.nameAt(value);
	}
}
