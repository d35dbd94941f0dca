/*
 * Converts the six variant names, roman through monospace, to NameTable int codes and back; parse
 * maps any string not in the table to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class MathVariantType {
	private static final NameTable table = new NameTable(1, new String[]{
			"roman",
			"script",
			"fraktur",
			"double-struck",
			"sans-serif",
			"monospace"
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
