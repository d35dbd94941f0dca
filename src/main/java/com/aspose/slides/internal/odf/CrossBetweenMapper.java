/*
 * Maps a cross-between keyword to its position in a fixed two-name table and back, so "between" is
 * 0 and "midCat" is 1.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class CrossBetweenMapper
{
	private static final NameTable crossBetweenTable = new NameTable(new String[] {
			"between", "midCat" });

	public static int parseCrossBetween(final String value)
	{
		return crossBetweenTable.indexOf(value);
	}

	public static String formatCrossBetween(final int value)
	{
		return crossBetweenTable.nameAt(value);
	}

}
