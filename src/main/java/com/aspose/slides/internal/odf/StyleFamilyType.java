/*
 * Maps the twelve style family keywords, from text and paragraph through the table parts to
 * drawing-page and chart, to int codes and back; unknown families parse to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class StyleFamilyType {
	private static final EnumNameTable names;

	static {
		names = new EnumNameTable(1,
				new String[] { "text", "paragraph", "section", "ruby", "table", "table-column",
						"table-row", "table-cell", "graphic", "presentation", "drawing-page",
						"chart" });
	}

	public static int parse(String str) {
		return names.containsName(str) ? names.valueOf(str) : 0;
	}

	public static String format(int val) {
		return names.nameOf(val);
	}
}
