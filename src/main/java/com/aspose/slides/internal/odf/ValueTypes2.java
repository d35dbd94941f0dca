/*
 * Converts between the names of value types, including void, and their numbers in a name table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class ValueTypes2
{
	private static final EnumNameTable typeNames = new EnumNameTable(1,
		new String[] { "float", "percentage", "currency", "date", "time", "boolean", "string", "void", });
	/**
	 * A name the table lacks yields 0.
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
