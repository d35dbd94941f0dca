/*
 * Converts the paragraph alignment strings "left", "center", "right", "distribute-letter" and
 * "distribute-space" to and from integer codes through one static table; parse returns 0 for any
 * unknown name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumTable;

public class ParagraphAlignment2 {
	private static final EnumTable table =
			new EnumTable
			(
					1,
					new String[]
							{
							"left", "center", "right",
							"distribute-letter", "distribute-space" } );

	public static int parse(String value) {

		return table.containsName(value)
				? table.getValue(value)
				: 0;
	}

	public static String format(int valueofParagraphAlignment) {

		return table.getName(valueofParagraphAlignment);
	}
}
