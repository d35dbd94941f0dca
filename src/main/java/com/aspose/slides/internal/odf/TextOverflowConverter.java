/*
 * Maps overflow and clip to byte codes 0 and 1 by list position, and format turns a code back into
 * its name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class TextOverflowConverter {
	private static final NameTable valueNames = new NameTable(new String[]{
"overflow", "clip"
	});

	public static byte parse(String value) {
		return (byte)valueNames.indexOf(value);
	}

	public static String format(byte value) {
		return valueNames.nameAt(value);
	}
}
