/*
 * Converts the page side strings "all", "left", "right" and "mirrored" to and from integer codes
 * through one static table; parse returns 0 for unknown names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumTable;

public class PageSides {
	private static final EnumTable table =
			new EnumTable
			(
					1,
					new String[] { "all", "left", "right", "mirrored" } );

	public static int parse(String value) {

		return table.containsName(value)
				? table.getValue(value)
				: 0;
	}

	public static String format(int valueofPageSides) {

		return table.getName(valueofPageSides);
	}
}
