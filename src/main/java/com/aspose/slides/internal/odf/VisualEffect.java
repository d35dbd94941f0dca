/*
 * Maps flat and 3d to int codes. parse returns 0 for any unknown name, and CheckboxElement leaves
 * a 0 code out when writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumNames;

public class VisualEffect
{
	private static final EnumNames values = new EnumNames(1, new String[] { "flat", "3d" });
	
	public static int parse(String value)
	{
		return values.contains(value) ? values.getValue(value) : 0;
	}
	
	public static String format(int value)
	{
		return values.getName(value);
	}
}
