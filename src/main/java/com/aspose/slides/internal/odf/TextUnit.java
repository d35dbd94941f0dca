package com.aspose.slides.internal.odf;

/**
 * Converts between the three text unit names below and integer codes through EnumNames.
 */
public class TextUnit
{
	public static int parseTextUnit(String value)
	{
		return table.parse(value);
	}

	public static String formatTextUnit(int value)
	{
		return table.format(value);
	}

	private static final com.aspose.slides.internal.markup.EnumNames table = new com.aspose.slides.internal.markup.EnumNames(
		new String[]{"byObject", "byWord", "byChar"});
}
