package com.aspose.slides.internal.fontfaces;

import com.aspose.slides.internal.cff.FontEntry;

/**
 * One face of a loaded font family: the family's name and the face's entry (name and style).
 */
public class FontFace
{
	private final String familyName;
	private final FontEntry fontEntry;

	public FontFace(String familyName, FontEntry fontEntry)
	{
		this.familyName = familyName;
		this.fontEntry = fontEntry;
	}

	public final String getFamilyName()
	{
		return familyName;
	}

	public final String getName()
	{
		return fontEntry.getName();
	}

	public final FontEntry getFontEntry()
	{
		return fontEntry;
	}
}
