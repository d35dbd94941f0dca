/*
 * Maps sameClick, lastClick and nextClick to byte codes by list position and back: "lastClick"
 * parses to 1, and format(1) returns it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class AdvanceClickConverter {
	private static final NameTable valueNames = new NameTable(new String[]{
"sameClick", "lastClick", "nextClick"
	});

	public static byte parse(String value) {
		return (byte)valueNames.indexOf(value);
	}

	public static String format(byte value) {
		return valueNames.nameAt(value);
	}
}
