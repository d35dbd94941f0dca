package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.KeywordMap;

public class ShapeType {
	private static final KeywordMap names = new KeywordMap(new String[] {
			"box", "cone", "coneToMax", "cylinder", "pyramid", "pyramidToMax" });

	/**
	 * Returns the value of the keyword.
	 */
	public static int parse(String __keyword) {
		// Any string goes straight to toValue here. There is no containsKeyword check and no 0
		// fallback, unlike the neighbouring keyword classes.
		return names.toValue(__keyword);
	}

	/**
	 * Returns the keyword of the value.
	 */
	public static String format(int __value) {
		return names.toKeyword(__value);
	}
}
