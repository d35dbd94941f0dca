/*
 * Maps the four diagonal corner names to integer codes and back; parse and format both delegate to
 * one static EnumNames table.
 */
package com.aspose.slides.internal.odf;

public class DiagonalCorner
{
	public static int parseDiagonalCorner(String value)
	{
		return table.parse(value);
	}

	public static String formatDiagonalCorner(int value)
	{
		return table.format(value);
	}

	private static final com.aspose.slides.internal.markup.EnumNames table = new com.aspose.slides.internal.markup.EnumNames(
		new String[]{"ld", "lu", "rd", "ru"});
}
