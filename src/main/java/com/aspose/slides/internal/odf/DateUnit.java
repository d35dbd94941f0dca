/*
 * Maps "days", "months" and "years" to integer codes and back, with parsing and formatting both
 * delegated to one static EnumNames table.
 */
package com.aspose.slides.internal.odf;

public class DateUnit
{
	public static int parseDateUnit(String value)
	{
		return table.parse(value);
	}

	public static String formatDateUnit(int value)
	{
		return table.format(value);
	}

	private static final com.aspose.slides.internal.markup.EnumNames table = new com.aspose.slides.internal.markup.EnumNames(
		new String[]{"days", "months", "years"});
}
