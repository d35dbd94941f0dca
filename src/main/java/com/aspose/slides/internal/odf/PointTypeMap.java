/*
 * Converts the ten point-type tokens in VALUES to integer codes with parse and back with format; a
 * token not listed parses to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumValueNames;

public class PointTypeMap
{
	private static final EnumValueNames VALUES = new EnumValueNames(1, new String[] {"all", "doc", "node", "norm", "nonNorm", "asst", "nonAsst", "parTrans", "pres", "sibTrans"});
	
	public static int parse(String value)
	{
		return VALUES.contains(value) ? VALUES.indexOf(value) : 0;
	}
	
	public static String format(int value)
	{
		return VALUES.nameAt(value);
	}
}
