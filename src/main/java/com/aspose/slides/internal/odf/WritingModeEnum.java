/*
 * Maps the eight writing-mode names, from "lr-tb" to "page", to int codes and back through one
 * name table; parsing an unrecognised name returns 0 rather than failing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class WritingModeEnum {
	private static final EnumNameTable writingModeNames = new EnumNameTable(1,
			new String[] { "lr-tb", "rl-tb", "tb-rl", "tb-lr", "lr", "rl",
					"tb", "page" });

	public static int parseWritingMode(String value) {
		return writingModeNames.containsName(value) ? writingModeNames.valueOf(value) : 0;
	}

	public static String formatWritingMode(int state) {
		return writingModeNames.nameOf(state);
	}
}
