/*
 * Exposes its name table publicly and only formats codes to the names stack, stackScale and
 * stretch; it offers no parse method.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class FillModeType {
	public static final EnumNameTable names;

	static {
		names = new EnumNameTable(new String[] { "stack", "stackScale", "stretch" });
	}

	public static String format(int val) {
		return names.nameOf(val);
	}
}
