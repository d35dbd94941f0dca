/*
 * Maps four single-letter direction names to integer codes and back, with both methods delegating
 * to one static EnumNames table.
 */
package com.aspose.slides.internal.odf;

public class Direction4
{
	public static int parseDirection4(String value)
	{
		return table.parse(value);
	}

	public static String formatDirection4(int value)
	{
		return table.format(value);
	}

	private static final com.aspose.slides.internal.markup.EnumNames table = new com.aspose.slides.internal.markup.EnumNames(
		new String[]{"l", "u", "d", "r"});
}
