/*
 * Converts between the strings "centered" and "match" and their NameTable codes; parse returns 0
 * for any string outside the table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class CenteredMatchType {
	private static final NameTable table = new NameTable(1, new String[]{
			"centered",
			"match"
	});

	public static int parse(String value) {
		if (table.contains(value)) {
			return table.indexOf(value);
		}
		return 0;
	}

	public static String format(int value) {
		return table.nameOf(value);
	}
}
