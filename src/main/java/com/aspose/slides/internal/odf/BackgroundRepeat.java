/*
 * Converts the fill repeat strings "no-repeat", "repeat" and "stretch" to and from integer codes
 * through one static table; parse returns 0 for unknown names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumTable;

public class BackgroundRepeat {
	private static final EnumTable table =
			new EnumTable
			(
					1,
					new String[] { "no-repeat", "repeat", "stretch" } );

	public static int parse(String value) {

		return table.containsName(value)
				? table.getValue(value)
				: 0;
	}

	public static String format(int valueofRepeat) {

		return table.getName(valueofRepeat);
	}
}
