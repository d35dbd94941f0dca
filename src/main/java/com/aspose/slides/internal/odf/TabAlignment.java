/*
 * Converts the tab alignment strings "left", "center", "right" and "char" to and from integer
 * codes through one static table; parse returns 0 for any name not listed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumTable;

public class TabAlignment {
	private static final EnumTable table =
			new EnumTable
			(
					1,
					new String[]
							{
							"left", "center", "right", "char" } );

	public static int parse(String value) {

		return table.containsName(value)
				? table.getValue(value)
				: 0;
	}

	public static String format(int valueofTabAlignment) {

		return table.getName(valueofTabAlignment);
	}
}
