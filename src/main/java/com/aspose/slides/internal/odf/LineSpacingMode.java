/*
 * Converts the line spacing strings "fixed" and "line-height" to and from integer codes through
 * one static table; parse returns 0 for unknown names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumTable;

public class LineSpacingMode {
	private static final EnumTable table =
			new EnumTable
			(
					1,
					new String[] { "fixed", "line-height" } );

	public static int parse(String value) {

		return table.containsName(value)
				? table.getValue(value)
				: 0;
	}

	public static String format(int valueofMode) {

		return table.getName(valueofMode);
	}
}
