/*
 * Converts between the blank-display names gap, span and zero and integer codes through one shared
 * EnumNameConverter. parse turns a name into a code, and format turns a code back into a name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumNameConverter;

public class DisplayBlanksAs {

	private static final EnumNameConverter converter;

	static {
		converter = new EnumNameConverter(new String[] { "gap", "span", "zero" });
	}

	public static int parse(String value) {
		return converter.toValue(value);
	}

	public static String format(int value) {
		return converter.toName(value);
	}
}
