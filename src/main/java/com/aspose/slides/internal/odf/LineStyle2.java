/*
 * Converts the line style strings "none", "solid", "dotted", "dashed" and "dot-dashed" to and from
 * integer codes through one table; parse returns 0 for unknown names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumTable;

public class LineStyle2 {
	private static final EnumTable table =
			new EnumTable
			(
					1,
					new String[]
							{
							"none", "solid", "dotted", "dashed", "dot-dashed" } );

	public static int parse(String value) {

		return table.containsName(value)
				? table.getValue(value)
				: 0;
	}

	public static String format(int valueofLineStyle) {

		return table.getName(valueofLineStyle);
	}
}
