/*
 * Converts the keywords "luminance", "intensity" and "color" to int codes and back; parse returns
 * 0 when the NameTable lacks the name.
 */
package com.aspose.slides.internal.odf;

public class ColorSourceMode {
	private static final com.aspose.slides.internal.markup.NameTable names = new com.aspose.slides.internal.markup.NameTable(1, new String[]{"luminance", "intensity", "color"});
	
	public static int parse(String name) {
		return names.contains(name) ? names.toValue(name) : 0;
	}
	
	public static String format(int value) {
		return names.toName(value);
	}
}
