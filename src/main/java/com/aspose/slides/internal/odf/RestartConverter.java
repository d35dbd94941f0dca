/*
 * Maps always, whenNotActive and never to byte codes by list position and back: "never" parses to
 * 2, and format(2) returns it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class RestartConverter {
	private static final NameTable valueNames = new NameTable(new String[]{
"always", "whenNotActive", "never"
	});

	public static byte parse(String value) {
		return (byte)valueNames.indexOf(value);
	}

	public static String format(byte value) {
		return valueNames.nameAt(value);
	}
}
