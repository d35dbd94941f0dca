/*
 * Converts gradient unit names to numbers and back through one ValueMapping that holds the single
 * name "objectBoundingBox".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.ValueMapping;

public class GradientUnits
{
	private static final ValueMapping valueTable;

	public static int parseUnits(String value) 
	{ 
		// Strings not in the table give 0 instead of failing.
		return !valueTable.containsValue(value) ? 0 :  valueTable.getValue(value); 
	}

	public static String formatUnits(int value) 
	{ 
		return valueTable.getName(value); 
	}

	static
	{
		valueTable = new ValueMapping(1, new String[]
		{
			"objectBoundingBox"
		});
	}
}
