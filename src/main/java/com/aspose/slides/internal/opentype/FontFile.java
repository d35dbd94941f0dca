package com.aspose.slides.internal.opentype;

/**
 * A font file: its name and its font program bytes.
 */
public abstract class FontFile
{
	public abstract String getName();

	public abstract CharString getCharString();
}
