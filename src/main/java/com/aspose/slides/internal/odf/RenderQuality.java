/*
 * Maps the quality keywords "correct" and "attractive" to integer codes and back through a shared
 * name table; unrecognised text parses to 0.
 */
package com.aspose.slides.internal.odf;

public class RenderQuality 
{
	private static final com.aspose.slides.internal.markup.NameTable qualityNames = new com.aspose.slides.internal.markup.NameTable(1, new String[] { "correct", "attractive" });

	public static int parseQuality(String s)
	{
		return qualityNames.contains(s) ? qualityNames.getValue(s) : 0;
	}

	public static String formatQuality(int quality)
	{
		return qualityNames.getName(quality);
	}
}
