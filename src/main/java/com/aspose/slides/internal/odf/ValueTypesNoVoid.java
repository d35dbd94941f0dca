/*
 * Converts between value type names and numbers like ValueTypes2, but its table has no void entry.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class ValueTypesNoVoid
{
	private static final EnumNameTable typeNames = new EnumNameTable(1,
		new String[] { "float", "percentage", "currency", "date", "time", "boolean", "string" });
	/**
	 * A name outside the table, such as void, yields 0.
	 */
	public static int parseType(String value)
	{
		return typeNames.containsName(value) ? typeNames.valueOf(value)
			: 0;
	}

	public static String formatType(int value)
	{
		return typeNames.nameOf(value);
	}
}
