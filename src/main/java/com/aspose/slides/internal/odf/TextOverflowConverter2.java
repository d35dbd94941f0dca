/*
 * Maps text overflow names to byte-sized table positions and back. For example, "clip" is 2 and 0
 * is "overflow".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class TextOverflowConverter2
{
	private final static NameTable names = new NameTable(new String[] { "overflow", "ellipsis", "clip" });

	public static byte fromName(String name)
	{
		// The index is narrowed to a byte. The three names fit, and a negative index keeps its
		// sign after the cast.
		return (byte)names.indexOf(name);
	}

	public static String toName(byte val)
	{
		return names.nameOf(val);
	}

}
