/*
 * Converts box-kind text values to integer codes and back, delegating both directions to one
 * shared EnumNames table of "strip" and "rectangle".
 */
package com.aspose.slides.internal.odf;

public class BoxKind
{
	public static int parseBoxKind(String value)
	{
		return table.parse(value);
	}

	public static String formatBoxKind(int value)
	{
		return table.format(value);
	}

	private static final com.aspose.slides.internal.markup.EnumNames table = new com.aspose.slides.internal.markup.EnumNames(
		new String[]{"strip", "rectangle"});
}
