/*
 * Maps entr, exit, emph, path, verb and mediacall to byte codes by list position and back:
 * "mediacall" parses to 5.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class PresetClassConverter {
	private static final NameTable valueNames = new NameTable(new String[]{
"entr", "exit", "emph", "path", "verb", "mediacall"
	});

	public static byte parse(String value) {
		return (byte)valueNames.indexOf(value);
	}

	public static String format(byte value) {
		return valueNames.nameAt(value);
	}
}
