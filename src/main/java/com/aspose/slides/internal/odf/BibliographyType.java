package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.KeywordMap;

public class BibliographyType {
	private static final KeywordMap names = new KeywordMap(1,
			new String[] { "article", "book", "booklet", "conference",
					"custom1", "custom2", "custom3", "custom4", "custom5",
					"email", "inbook", "incollection", "inproceedings",
					"journal", "manual", "mastersthesis", "misc", "phdthesis",
					"proceedings", "techreport", "unpublished", "www" });

	/**
	 * Returns the value of the keyword, or 0 if the keyword is unknown.
	 */
	public static int parse(String __keyword) {
		// parse checks containsKeyword before toValue, so only these 22 keywords reach toValue.
		// All other strings, including misspellings, return 0.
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
