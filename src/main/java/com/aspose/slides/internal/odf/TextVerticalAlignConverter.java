/*
 * Maps auto, t, ctr, b and base to int codes by list position and back: "ctr" parses to 2, and
 * format(2) returns it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class TextVerticalAlignConverter {
	static final NameTable valueNames = new NameTable(new String[]{
"auto", "t", "ctr", "b", "base"
	});

	public static int parse(String value) {
		return valueNames.indexOf(value);
	}

	public static String format(int value) {
		return valueNames.nameAt(value);
	}
}
