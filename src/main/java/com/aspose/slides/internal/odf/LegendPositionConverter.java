package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

/**
 * The chart legend positions (c:legendPos val, ST_LegendPos): a value's code is its index here.
 */
public class LegendPositionConverter
{
	private final static NameTable names = new NameTable(new String[] { "b", "tr", "l", "r", "t" });

	public static int fromXmlValue(String name)
	{
		return names.indexOf(name);
	}

	public static String toXmlValue(int val)
	{
		return names.nameOf(val);
	}
}
