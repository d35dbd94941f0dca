/*
 * Converts the text direction strings "ttb" and "ltr" to and from integer codes through one static
 * table; parse returns 0 for any name the table lacks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumTable;

public class TextDirection {
	private static final EnumTable table =
			new EnumTable
			(
					1,
					new String[] { "ttb", "ltr" } );

	public static int parse(String value) {

		return table.containsName(value)
				? table.getValue(value)
				: 0;
	}

	public static String format(int valueofTextDirection) {

		return table.getName(valueofTextDirection);
	}
}
