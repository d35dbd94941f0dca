package com.aspose.slides.internal.opentype;

/**
 * File extensions of TrueType/OpenType fonts and of font collections.
 */
public final class TrueTypeFormat
{
	private TrueTypeFormat()
	{
	}

	public static String getExtension()
	{
		return "ttf";
	}

	public static String getAlternateExtension()
	{
		return "otf";
	}

	public static String getCollectionExtension()
	{
		return "ttc";
	}
}
