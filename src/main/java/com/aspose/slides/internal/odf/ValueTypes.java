/*
 * Converts between value-type names and integer codes through one shared NameTable, with
 * parseValueType returning 0 for any name the table does not contain.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class ValueTypes {
	private static final NameTable valueTypeNames = new NameTable(1, new String[] { "float", "date", "time", "boolean", "string" });

	public static int parseValueType(String name) {
		return valueTypeNames.contains(name) ? valueTypeNames.indexOf(name) : 0;
	}

	public static String formatValueType(int value) {
		return valueTypeNames.nameAt(value);
	}
}
