/*
 * Converts the font-style names p, b, i and bi to StringEnumMap values and back. A name the map
 * does not contain parses to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.StringEnumMap;

public class FontStyleConverter
{
	private static final StringEnumMap styleNames = new com.aspose.slides.internal.markup.StringEnumMap(1, new String[] { "p", "b", "i", "bi" }); // read-only field

	public static int parseFontStyle(String value) 
	{
		return styleNames.contains(value) ? styleNames.getValue(value) : 0;
	}
	
	public static String formatFontStyle(int style) 
	{
		return styleNames.getName(style);
	}
}
