/*
 * Converts between the words "short" and "long" and int codes held in a StringEnumMap.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.StringEnumMap;

public class ShortLongConverter {
	private static final StringEnumMap SHORT_LONG_TABLE = new StringEnumMap(1, new String[]{"short", "long"});

	public static int parse(String s) {
		// Any string not in the table parses to 0.
		return SHORT_LONG_TABLE.containsName(s)? SHORT_LONG_TABLE.getValue(s) 
				: 0;
	}

	public static String format(int v) {
		return SHORT_LONG_TABLE.getName(v);
	}
}
