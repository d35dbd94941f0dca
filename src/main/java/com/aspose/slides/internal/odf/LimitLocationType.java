/*
 * Converts the names undOvr and subSup to int codes through a NameTable and back; parse gives 0
 * for any other string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class LimitLocationType {
	private static final NameTable table = new NameTable(1, new String[]{
			"undOvr",
			"subSup"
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
