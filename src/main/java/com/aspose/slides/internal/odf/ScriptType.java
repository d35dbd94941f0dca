/*
 * Converts the script type strings "latin", "asian", "complex" and "ignore" to and from integer
 * codes through one static table; parse returns 0 for unknown names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumTable;

public class ScriptType {
	private static final EnumTable table =
			new EnumTable
			(
					1,
					new String[] { "latin", "asian", "complex", "ignore" } );

	public static int parse(String value) {

		return table.containsName(value)
				? table.getValue(value)
				: 0;
	}

	public static String format(int valueofApply) {

		return table.getName(valueofApply);
	}
}
