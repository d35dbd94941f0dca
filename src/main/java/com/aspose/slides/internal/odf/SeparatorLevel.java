package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.KeywordMap;

public class SeparatorLevel {
	private static final KeywordMap names = new KeywordMap(1,
			new String[] { "1", "2", "3", "separator" });

	/**
	 * Returns the value of the keyword, or 0 if the keyword is unknown.
	 */
	public static int parse(String __keyword) {
		// "1", "2" and "3" are matched as keyword strings, like "separator". The input is never
		// parsed as a number.
		return names.containsKeyword(__keyword)
				? names.toValue(__keyword) : 0;
	}

	/**
	 * Returns the keyword of the value.
	 */
	public static String format(int __value) {
		return names.toKeyword(__value);
	}
}
