/*
 * Converts between short value-type names and byte codes, using the name's index in a fixed
 * ValueIndex table in both directions.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.ValueIndex;

public class ValueConverter {
	private static final ValueIndex valueNames = new ValueIndex(0, new String[] { "b", "n", "e", "s", "str", "inlineStr", "d" });

	public static byte parse(String value) {
		return (byte)valueNames.indexOf(value);
	}

	public static String format(byte value) {
		return valueNames.nameAt(value);
	}
}
