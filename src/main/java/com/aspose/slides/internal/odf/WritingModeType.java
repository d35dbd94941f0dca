/*
 * Maps the writing mode keywords ltr and ttb to int codes and back through one shared name table;
 * any other string parses to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class WritingModeType {
	private static final EnumNameTable names;

	static {
		names = new EnumNameTable(1, new String[] { "ltr", "ttb" });
	}

	public static int parse(String str) {
		return names.containsName(str) ? names.valueOf(str) : 0;
	}

	public static String format(int val) {
		return names.nameOf(val);
	}
}
