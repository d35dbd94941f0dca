/*
 * Converts the page orientation strings "portrait" and "landscape" to and from integer codes
 * through one static table; parse returns 0 for unknown names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumTable;

public class PageOrientation {
	private static final EnumTable table =
			new EnumTable
			(
					1,
					new String[] { "portrait", "landscape" } );

	public static int parse(String value) {

		return table.containsName(value)
				? table.getValue(value)
				: 0;
	}

	public static String format(int valueofPageOrientation) {

		return table.getName(valueofPageOrientation);
	}
}
