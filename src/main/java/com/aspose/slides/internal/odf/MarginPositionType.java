/*
 * Maps the seven margin position keywords, from left through from-inside, to int codes and back;
 * strings outside the table parse to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class MarginPositionType {
	private static final EnumNameTable names;

	static {
		names = new EnumNameTable(1, new String[] { "left", "center", "right", "from-left", "inside",
				"outside", "from-inside" });
	}

	public static int parse(String str) {
		return names.containsName(str) ? names.valueOf(str) : 0;
	}

	public static String format(int val) {
		return names.nameOf(val);
	}
}
