/*
 * Maps "l" and "r" to integer codes and back; parse and format both delegate to one static
 * EnumNames table.
 */
package com.aspose.slides.internal.odf;

public class LeftRight
{
	public static int parseLeftRight(String value)
	{
		return table.parse(value);
	}

	public static String formatLeftRight(int value)
	{
		return table.format(value);
	}

	private static final com.aspose.slides.internal.markup.EnumNames table = new com.aspose.slides.internal.markup.EnumNames(
		new String[]{"l", "r"});
}
