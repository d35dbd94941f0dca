/*
 * Maps the keywords enabled and disabled to int codes and back; parse returns 0 rather than
 * failing for any other string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class EnabledType {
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
