/*
 * Converts between slide size names and their positions in a fixed name table, so
 * parseSizeName("letter") gives 1 and formatSizeName(1) gives "letter".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlio.NameTable;

public class SlideSizeType
{
	private static final NameTable sizeNames = new NameTable(new String [] { "screen4x3", "letter", "A4", "35mm", "overhead", "banner", "custom", "ledger", "A3", "B4ISO", "B5ISO", "B4JIS", "B5JIS", "hagakiCard", "screen16x9", "screen16x10" });

	public static int parseSizeName(String name)
	{
		return sizeNames.indexOf(name);
	}

	public static String formatSizeName(int value)
	{
		return sizeNames.nameAt(value);
	}
}
