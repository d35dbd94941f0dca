package com.aspose.slides.internal.odf;

public class MarkerStyle {
	/**
	 * Converts marker keywords such as "circle" or "square" to int codes and back through a
	 * package-visible NameTable; parse maps "auto" to -1 before any table lookup.
	 */
	static final com.aspose.slides.internal.markup.NameTable names = new com.aspose.slides.internal.markup.NameTable(new String[]{"circle", "dash", "diamond", "dot", "none", "picture", "plus", "square", "star", "triangle", "x"});
	
	public static int parse(String style) {
		// "auto" is not in the table, so it is caught here and returned as -1; every other string
		// goes straight to toValue with no contains check.
		if ("auto".equals(style)) {
			return -1;
		} else {
			return names.toValue(style);
		}
	}
	
	public static String format(int value) {
		return names.toName(value);
	}
}
