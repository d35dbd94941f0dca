/*
 * Maps number-scale names from "hundreds" to "trillions" to integer codes and back through one
 * static EnumNames table, which, unlike the sibling name tables, is given a leading 1 before its
 * names.
 */
package com.aspose.slides.internal.odf;

public class NumberScale
{
	public static int parseNumberScale(String value)
	{
		return table.parse(value);
	}

	public static String formatNumberScale(int value)
	{
		return table.format(value);
	}

	private static final com.aspose.slides.internal.markup.EnumNames table = new com.aspose.slides.internal.markup.EnumNames(
		1,
		new String[]{
		"hundreds",
		"thousands",
		"tenThousands",
		"hundredThousands",
		"millions",
		"tenMillions",
		"hundredMillions",
		"billions",
		"trillions"});
}
