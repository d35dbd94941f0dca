/*
 * Converts between the words "fixed" and "language" and int codes held in a StringEnumMap.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.StringEnumMap;

public class FixedLanguageConverter {
	private static final StringEnumMap FIXED_LANGUAGE_TABLE = new StringEnumMap(1, new String[]{"fixed", "language"});

	public static int parse(String s) {
		// Any string not in the table parses to 0.
		return FIXED_LANGUAGE_TABLE.containsName(s)? FIXED_LANGUAGE_TABLE.getValue(s) 
				: 0;
	}

	public static String format(int v) {
		return FIXED_LANGUAGE_TABLE.getName(v);
	}
}
