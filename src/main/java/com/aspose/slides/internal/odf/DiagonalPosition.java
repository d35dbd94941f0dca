/*
 * Maps the four diagonal corner names plus "center" to integer codes and back, delegating both
 * directions to one static EnumNames table.
 */
package com.aspose.slides.internal.odf;

public class DiagonalPosition
{
	public static int parseDiagonalPosition(String value)
	{
		return table.parse(value);
	}

	public static String formatDiagonalPosition(int value)
	{
		return table.format(value);
	}

	private static final com.aspose.slides.internal.markup.EnumNames table = new com.aspose.slides.internal.markup.EnumNames(
		new String[]{"ld", "lu", "rd", "ru", "center"});
}
