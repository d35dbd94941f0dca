/*
 * Converts the rotation tokens "cw" and "ccw" to integer codes and back; parse returns 0 for any
 * other token.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumValueNames;

public class RotationMap
{
	private static final EnumValueNames VALUES = new EnumValueNames(1, new String[] {"cw", "ccw"});
	
	public static int parse(String value)
	{
		return VALUES.contains(value) ? VALUES.indexOf(value) : 0;
	}
	
	public static String format(int value)
	{
		return VALUES.nameAt(value);
	}
}
