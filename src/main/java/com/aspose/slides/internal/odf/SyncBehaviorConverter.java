/*
 * Maps canSlip and locked to byte codes 0 and 1 by list position, and format turns a code back
 * into its name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class SyncBehaviorConverter {
	private static final NameTable valueNames = new NameTable(new String[]{
"canSlip", "locked"
	});

	public static byte parse(String value) {
		return (byte)valueNames.indexOf(value);
	}

	public static String format(byte value) {
		return valueNames.nameAt(value);
	}
}
