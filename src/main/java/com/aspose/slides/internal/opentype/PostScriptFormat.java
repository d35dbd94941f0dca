package com.aspose.slides.internal.opentype;

/**
 * File extensions of PostScript Type 1 fonts: binary (segmented) and ASCII.
 */
public final class PostScriptFormat
{
	private PostScriptFormat()
	{
	}

	public static String getExtension()
	{
		return "pfb";
	}

	public static String getAlternateExtension()
	{
		return "pfa";
	}
}
