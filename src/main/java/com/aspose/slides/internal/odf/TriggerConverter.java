/*
 * Maps evt, call and verb to byte codes by list position and back: "verb" parses to 2, and
 * format(2) returns it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class TriggerConverter {
	private static final NameTable valueNames = new NameTable(new String[]{
"evt", "call", "verb"
	});

	public static byte parse(String value) {
		return (byte)valueNames.indexOf(value);
	}

	public static String format(byte value) {
		return valueNames.nameAt(value);
	}
}
