/*
 * Maps the nine names below, clickEffect through tmRoot, to byte codes by list position and back:
 * "mainSeq" parses to 3, and format(8) gives "tmRoot".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class TimeNodeTypeConverter {
	private static final NameTable valueNames = new NameTable(new String[]{
"clickEffect", "withEffect", "afterEffect", "mainSeq", "interactiveSeq", "clickPar", "withGroup", "afterGroup", "tmRoot"
	});

	public static byte parse(String value) {
		return (byte)valueNames.indexOf(value);
	}

	public static String format(byte value) {
		return valueNames.nameAt(value);
	}
}
