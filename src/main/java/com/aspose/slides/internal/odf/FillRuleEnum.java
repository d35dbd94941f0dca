/*
 * Maps the fill-rule names "nonzero" and "evenodd" to int codes and back through one shared name
 * table; parsing an unknown name yields 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class FillRuleEnum {
	private static final EnumNameTable fillRuleNames = new EnumNameTable(1,
			new String[] { "nonzero", "evenodd" });

	public static int parseFillRule(String value) {
		return fillRuleNames.containsName(value) ? fillRuleNames.valueOf(value) : 0;
	}

	public static String formatFillRule(int state) {
		return fillRuleNames.nameOf(state);
	}
}
