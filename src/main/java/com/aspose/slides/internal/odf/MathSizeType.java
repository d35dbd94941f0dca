/*
 * Converts sm, med and lg to byte codes and back; parse makes no contains check and narrows
 * indexOf's result straight to a byte.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class MathSizeType {
	private static final NameTable table = new NameTable(new String[]{
			"sm",
			"med",
			"lg"
	});

	public static byte parse(String value) {
		return (byte)table.indexOf(value);
	}

	public static String format(byte value) {
		return table.nameOf(value);
	}
}
