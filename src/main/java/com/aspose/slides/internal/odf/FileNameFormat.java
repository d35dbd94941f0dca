package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.KeywordMap;

public class FileNameFormat {
	private static final KeywordMap names = new KeywordMap(1,
			new String[] { "full", "path", "name", "name-and-extension",
					"area", "title" });

	/**
	 * Returns the value of the keyword, or 0 if the keyword is unknown.
	 */
	public static int parse(String __keyword) {
		// Only the six listed keywords pass containsKeyword and reach toValue. The guard keeps
		// every other string away from it.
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
