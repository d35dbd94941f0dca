/*
 * Converts the spread method names pad, reflect and repeat to numbers and back through one
 * ValueMapping.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.ValueMapping;

public class SpreadMethod
{
	private static final ValueMapping valueTable;

	public static int parseSpreadMethod(String value)
	{
		// Any string not in the table gives 0.
		return !valueTable.containsValue(value) ? 0 : valueTable.getValue(value);
	}


	public static String formatSpreadMethod(int value) 
	{
		return valueTable.getName(value);
	}

	static
	{
		valueTable = new ValueMapping(1, new String[]
		{
			"pad",
			"reflect",
			"repeat"
		});
	}
}
