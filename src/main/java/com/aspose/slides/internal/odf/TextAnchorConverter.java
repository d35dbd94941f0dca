/*
 * Maps t, ctr, b, just and dist to byte codes by list position and back: "just" parses to 3, and
 * format(3) returns it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class TextAnchorConverter {
	static final NameTable valueNames = new NameTable(new String[]{
"t", "ctr", "b", "just", "dist"
	});

	public static byte parse(String value) {
		return (byte)valueNames.indexOf(value);
	}

	public static String format(byte value) {
		return valueNames.nameAt(value);
	}
}
