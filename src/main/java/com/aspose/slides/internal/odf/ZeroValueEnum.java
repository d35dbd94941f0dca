package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

/**
 * Where an axis crosses the other (c:crosses val, ST_Crosses): a value's code is its index here,
 * so autoZero is 0, the value of a fresh ZeroValueElement.
 */
public class ZeroValueEnum
{
	private final static NameTable names = new NameTable(new String[] { "autoZero", "max", "min" });

	public static int parse(String name)
	{
		return names.indexOf(name);
	}

	public static String format(int val)
	{
		return names.nameOf(val);
	}
}
