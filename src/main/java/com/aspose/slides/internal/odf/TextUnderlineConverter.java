/*
 * Maps text underline style names to byte-sized table positions and back. For example, "dbl" is 3
 * and 15 is "wavy". Each of the 18 names fits in a byte.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class TextUnderlineConverter
{
	/**
	 * The array order defines the byte codes, so inserting a name shifts every later code.
	 */
	private final static NameTable names = new NameTable(new String[] { "none", "words", "sng", "dbl", "heavy",
			"dotted", "dottedHeavy", "dash", "dashHeavy", "dashLong", "dashLongHeavy", "dotDash", "dotDashHeavy",
			"dotDotDash", "dotDotDashHeavy", "wavy", "wavyHeavy", "wavyDbl" });

	public static byte fromName(String name)
	{
		return (byte)names.indexOf(name);
	}

	public static String toName(byte val)
	{
		return names.nameOf(val);
	}
}
