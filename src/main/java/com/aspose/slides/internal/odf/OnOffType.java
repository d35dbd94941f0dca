/*
 * Converts on and off to int codes through a NameTable and formats codes back to names; parse
 * yields 0 for other strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class OnOffType {
	private static final NameTable table = new NameTable(1, new String[]{
			"on",
			"off"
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
