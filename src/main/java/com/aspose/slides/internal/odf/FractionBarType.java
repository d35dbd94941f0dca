/*
 * Translates the four names bar, skw, lin and noBar to NameTable int codes and back; parse yields
 * 0 for a string not in the table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class FractionBarType {
	private static final NameTable table = new NameTable(1, new String[]{
			"bar",
			"skw",
			"lin",
			"noBar"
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
