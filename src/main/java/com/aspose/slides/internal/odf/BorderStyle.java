package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.KeywordMap;

public class BorderStyle {
	private static final KeywordMap names = new KeywordMap(1,
			new String[] { "none", "solid", "dotted", "dash", "long-dash",
					"dot-dash", "dot-dot-dash", "wave" });

	/**
	 * Returns the value of the keyword, or 0 if the keyword is unknown.
	 */
	public static int parse(String __keyword) {
		// "none" is a listed keyword and goes through toValue. Only strings outside the eight
		// keywords give 0.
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
