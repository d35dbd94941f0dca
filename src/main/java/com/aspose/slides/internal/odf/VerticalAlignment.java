/*
 * Converts the vertical alignment strings "none", "bottom", "top" and "center" to and from integer
 * codes through one static table; parse returns 0 for any name not listed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumTable;

public class VerticalAlignment {
	private static final EnumTable table =
			new EnumTable
			(
					1,
					new String[]
							{
							"none", "bottom", "top", "center" } );

	public static int parse(String value) {

		return table.containsName(value)
				? table.getValue(value)
				: 0;
	}

	public static String format(int valueofVerticalAlignment) {

		return table.getName(valueofVerticalAlignment);
	}
}
