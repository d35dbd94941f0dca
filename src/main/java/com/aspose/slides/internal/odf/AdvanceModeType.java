/*
 * Maps the advance mode keywords manual, automatic and semi-automatic to int codes and back;
 * strings missing from the table parse to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class AdvanceModeType {
	private static final EnumNameTable names;

	static {
		names = new EnumNameTable(1, new String[] { "manual", "automatic", "semi-automatic" });
	}

	public static int parse(String str) {
		return names.containsName(str) ? names.valueOf(str) : 0;
	}

	public static String format(int val) {
		return names.nameOf(val);
	}
}
