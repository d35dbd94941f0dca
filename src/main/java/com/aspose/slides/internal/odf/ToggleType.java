/*
 * Maps enabled and disabled to int codes and back, the same names EnabledType uses in its own
 * table; any other string parses to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class ToggleType {
	private static final EnumNameTable names;

	static {
		names = new EnumNameTable(1, new String[] { "enabled", "disabled" });
	}

	public static int parse(String str) {
		return names.containsName(str) ? names.valueOf(str) : 0;
	}

	public static String format(int val) {
		return names.nameOf(val);
	}
}
