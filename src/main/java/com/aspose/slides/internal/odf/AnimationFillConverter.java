/*
 * Maps remove, freeze, hold and transition to byte codes by list position and back: "hold" parses
 * to 2, and format(2) returns it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class AnimationFillConverter {
	private static final NameTable valueNames = new NameTable(new String[]{
"remove", "freeze", "hold", "transition"
	});

	public static byte parse(String value) {
		return (byte)valueNames.indexOf(value);
	}

	public static String format(byte value) {
		return valueNames.nameAt(value);
	}
}
