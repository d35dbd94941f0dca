package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumNameTable;

public class FillRuleEnum {
	private static final EnumNameTable fillRuleNames = new EnumNameTable(1,
			new String[] { "nonzero", "evenodd" });

	public static int parseFillRule(String value) {
		// A name missing from the table yields 0 instead of being passed to parse.
		return fillRuleNames.contains(value) ? fillRuleNames.parse(value) : 0;
	}

	public static String formatFillRule(int state) {
		return fillRuleNames.format(state);
	}
}
