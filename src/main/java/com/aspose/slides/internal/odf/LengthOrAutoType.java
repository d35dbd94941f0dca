/*
 * Maps only the literal strings auto and 0 to int codes and back; any other length text, such as
 * 2cm, parses to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class LengthOrAutoType {
	private static final EnumNameTable names;

	static {
		names = new EnumNameTable(1, new String[] { "auto", "0" });
	}

	public static int parse(String str) {
		return names.containsName(str) ? names.valueOf(str) : 0;
	}

	public static String format(int val) {
		return names.nameOf(val);
	}
}
