package com.aspose.slides.internal.opentype;

/**
 * A font by name over the tables of its TrueType font file.
 */
public class CffFont
{
	private final String name;
	private final FontFile2 fontFile;

	public CffFont(String name, FontFile2 fontFile)
	{
		this.name = name;
		this.fontFile = fontFile;
	}

	public String getName()
	{
		return name;
	}

	public final FontFile2 getFontFile()
	{
		return fontFile;
	}
}
