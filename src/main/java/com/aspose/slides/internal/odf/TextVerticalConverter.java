/*
 * Maps text direction names to byte-sized table positions and back. For example, "eaVert" is 4 and
 * 1 is "vert".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class TextVerticalConverter
{
	/**
	 * Package-visible, unlike the other converter tables, so other classes in this package can
	 * read it directly.
	 */
	final static NameTable names = new NameTable(new String[] { "horz", "vert", "vert270", "wordArtVert", "eaVert",
			"mongolianVert", "wordArtVertRtl" });

	public static byte fromName(String name)
	{
		return (byte)names.indexOf(name);
	}

	public static String toName(byte val) {
		return names.nameOf(val);
	}
}
