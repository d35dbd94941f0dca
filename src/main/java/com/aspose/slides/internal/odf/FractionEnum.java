/*
 * Maps the fraction names "full", "half" and "quarter" to byte codes through a shared name table,
 * and formats a code back to its name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class FractionEnum {
	final static EnumNameTable fractionNames = new EnumNameTable(new String[] { "full",
			"half", "quarter" });

	public static byte parseFraction(String value) {
		return (byte) fractionNames.valueOf(value);
	}

	public static String formatFraction(byte state) {
		return fractionNames.nameOf(state);
	}
}
