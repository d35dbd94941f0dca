/*
 * Maps l, ctr, r and dec to int codes by list position and back, so "r" parses to 2 and format(2)
 * returns it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class ParagraphAlignConverter {
	static final NameTable valueNames = new NameTable(new String[]{
"l", "ctr", "r", "dec"
	});

	public static int parse(String value) {
		return valueNames.indexOf(value);
	}

	public static String format(int value) {
		return valueNames.nameAt(value);
	}
}
