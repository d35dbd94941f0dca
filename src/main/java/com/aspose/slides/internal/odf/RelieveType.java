/*
 * Maps the keywords none, embossed and engraved to int codes and back through one shared name
 * table; strings outside the table parse to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class RelieveType {
	private static final EnumNameTable names;

	static {
		names = new EnumNameTable(1, new String[] { "none", "embossed", "engraved" });
	}

	public static int parse(String str) {
		return names.containsName(str) ? names.valueOf(str) : 0;
	}

	public static String format(int val) {
		return names.nameOf(val);
	}
}
