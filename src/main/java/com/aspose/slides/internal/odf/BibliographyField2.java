package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.KeywordMap;

public class BibliographyField2 {
	private static final KeywordMap names = new KeywordMap(1,
			new String[] { "address", "annote", "author",
					"bibliography-type", "booktitle", "chapter", "custom1",
					"custom2", "custom3", "custom4", "custom5", "edition",
					"editor", "howpublished", "identifier", "institution",
					"isbn", "issn", "journal", "month", "note", "number",
					"organizations", "pages", "publisher", "report-type",
					"school", "series", "title", "url", "volume", "year" });

	/**
	 * Returns the value of the keyword, or 0 if the keyword is unknown.
	 */
	public static int parse(String __keyword) {
		// parse checks containsKeyword before toValue, so only these 32 field keywords, custom1 to
		// custom5 included, reach toValue. All other strings return 0.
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
