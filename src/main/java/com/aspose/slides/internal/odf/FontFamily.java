package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.KeywordMap;

public class FontFamily {
	private static final KeywordMap names = new KeywordMap(1,
			new String[] { "roman", "swiss", "modern", "decorative", "script",
					"system" });

	/**
	 * Returns the value of the keyword, or 0 if the keyword is unknown.
	 */
	public static int parse(String __keyword) {
		// Only the six listed family keywords pass containsKeyword and reach toValue. Every other
		// string returns 0.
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
