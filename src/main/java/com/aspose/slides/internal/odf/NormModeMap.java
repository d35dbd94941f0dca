/*
 * Converts "norm" and "rev" to integer codes with parse and back with format; any other token
 * parses to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumValueNames;

public class NormModeMap
{
	private static final EnumValueNames VALUES = new EnumValueNames(1, new String[] {"norm", "rev"});
	
	public static int parse(String value)
	{
		return VALUES.contains(value) ? VALUES.indexOf(value) : 0;
	}
	
	public static String format(int value)
	{
		return VALUES.nameAt(value);
	}
}
