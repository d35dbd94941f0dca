/*
 * Converts the grid display strings "none", "letters" and "lines" to and from integer codes
 * through one static table; parse returns 0 for unknown names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumTable;

public class GridDisplay {
	private static final EnumTable table =
			new EnumTable
			(
					1,
					new String[] { "none", "letters", "lines" } );

	public static int parse(String value) {

		return table.containsName(value)
				? table.getValue(value)
				: 0;
	}

	public static String format(int valueofDisplay) {

		return table.getName(valueofDisplay);
	}
}
