/*
 * Converts between the names major and minor and integer codes, using a shared EnumValues table
 * built with a minimum value of 1.
 */
package com.aspose.slides.internal.odf;

public class MajorMinorType {

	// region methods
	// parse
	public static int parseVersion(String value) {
		{
			// Names outside the table parse to 0.
			return context.contains(value) ? context.indexOf(value) : 0;
		}
	}

	// format
	public static String formatVersion(int value) {
		{
			return context.nameOf(value);
		}
	}

	// endregion

	// region fields
	private static final com.aspose.slides.internal.markup.EnumValues context;

	// endregion

	// region parse context
	static {
		final int MIN_VALUE = 1;
		context = new com.aspose.slides.internal.markup.EnumValues(MIN_VALUE, new String[] { "major", "minor" });
	}
}
