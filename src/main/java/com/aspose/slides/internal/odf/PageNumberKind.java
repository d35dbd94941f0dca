package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.KeywordMap;

public class PageNumberKind {
	private static final KeywordMap names = new KeywordMap(1,
			new String[] { "page", "chapter", "direction", "text" });

	/**
	 * Returns the value of the keyword, or 0 if the keyword is unknown.
	 */
	public static int parse(String __keyword) {
		// Only the four listed keywords reach toValue. format, by contrast, passes any int to
		// toKeyword without a check.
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
