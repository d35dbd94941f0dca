package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.KeywordMap;

public class VisibilityMode2 {
	private static final KeywordMap names = new KeywordMap(1,
			new String[] { "visible", "collapse", "filter" });

	/**
	 * Returns the value of the keyword, or 0 if the keyword is unknown.
	 */
	public static int parse(String __keyword) {
		// containsKeyword guards toValue, so only "visible", "collapse" and "filter" are ever
		// looked up.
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
