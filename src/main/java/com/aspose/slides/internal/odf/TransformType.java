/*
 * Converts transform names (translate, scale, rotate, skewX, skewY) to numbers and back through
 * one ValueMapping.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.ValueMapping;

public class TransformType
{
	private static final ValueMapping valueTable;


	public static int parseTransformType(String value)
	{
		// Strings missing from the table give 0 instead of failing.
		return !valueTable.containsValue(value) ? 0 : valueTable.getValue(value);
	}

	public static String formatTransformType(int value)
	{
		return valueTable.getName(value);
	}

	static
	{
		valueTable = new ValueMapping(1, new String[]
		{
			"translate",
			"scale",
			"rotate",
			"skewX",
			"skewY"
		});
	}
}
