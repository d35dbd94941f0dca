/*
 * Maps the thirteen scope keywords, page, frame and paragraph each with content, start-margin and
 * end-margin variants, plus char, to int codes and back; parse yields 0 for unlisted strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class ScopeType {
	private static final EnumNameTable names;

	static {
		names = new EnumNameTable(1,
				new String[] { "page", "page-content", "page-start-margin", "page-end-margin",
						"frame", "frame-content", "frame-start-margin", "frame-end-margin",
						"paragraph", "paragraph-content", "paragraph-start-margin",
						"paragraph-end-margin", "char" });
	}

	public static int parse(String str) {
		return names.containsName(str) ? names.valueOf(str) : 0;
	}

	public static String format(int val) {
		return names.nameOf(val);
	}
}
