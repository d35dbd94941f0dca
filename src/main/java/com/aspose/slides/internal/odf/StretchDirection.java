/*
 * Converts the stretch direction strings "horizontal", "vertical", "both" and "none" to and from
 * integer codes through one static table; parse returns 0 for unknown names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumTable;

public class StretchDirection {
	private static final EnumTable table =
			new EnumTable
			(
					1,
					new String[] { "horizontal", "vertical", "both", "none" } );

	public static int parse(String value) {

		return table.containsName(value)
				? table.getValue(value)
				: 0;
	}

	public static String format(int valueofStretchDirection) {

		return table.getName(valueofStretchDirection);
	}
}
