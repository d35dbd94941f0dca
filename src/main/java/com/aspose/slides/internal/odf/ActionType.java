/*
 * Converts the action keywords listed below to int codes and back through one shared name table;
 * parse returns 0 for any string the table lacks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class ActionType {
	private static final EnumNameTable names;

	static {
		names = new EnumNameTable(1,
				new String[] { "none", "previous-page", "next-page", "first-page", "last-page",
						"hide", "stop", "execute", "show", "verb", "fade-out", "sound" });
	}

	public static int parse(String str) {
		return names.containsName(str) ? names.valueOf(str) : 0;
	}

	public static String format(int val) {
		return names.nameOf(val);
	}
}
