/*
 * Converts the indent type strings "simple" and "hanging" to and from integer codes through one
 * static table; parse returns 0 for any name not listed.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumTable;

public class ParagraphIndentType {
	private static final EnumTable table =
			new EnumTable
			(
					1,
					new String[] { "simple", "hanging" } );

	public static int parse(String value) {

		return table.containsName(value)
				? table.getValue(value)
				: 0;
	}

	public static String format(int valueofIndent) {

		return table.getName(valueofIndent);
	}
}
