/*
 * Converts the indent tokens in VALUES to integer codes with parse and back with format; unknown
 * tokens parse to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumValueNames;

public class IndentKindMap
{
	private static final EnumValueNames VALUES = new EnumValueNames(1, new String[] {"l", "r", "hang", "std", "init"});
	
	public static int parse(String value)
	{
		return VALUES.contains(value) ? VALUES.indexOf(value) : 0;
	}
	
	public static String format(int value)
	{
		return VALUES.nameAt(value);
	}
}
