/*
 * Maps the four alignment names to int codes and back through one shared NameTable; parse turns
 * any string the table lacks into 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class AlignmentType2 {
	private static final NameTable table = new NameTable(1, new String[]{
			"left",
			"right",
			"center",
			"centerGroup"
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
