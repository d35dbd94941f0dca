/*
 * Maps the eight corner and side direction names to integer codes and back; both methods delegate
 * to one static EnumNames table built from those names.
 */
package com.aspose.slides.internal.odf;

public class CornerOrSideDirection
{
	public static int parseCornerOrSideDirection(String value)
	{
		return table.parse(value);
	}

	public static String formatCornerOrSideDirection(int value)
	{
		return table.format(value);
	}

	private static final com.aspose.slides.internal.markup.EnumNames table = new com.aspose.slides.internal.markup.EnumNames(
		new String[]{"ld", "lu", "rd", "ru", "l", "u", "d", "r"});
}
