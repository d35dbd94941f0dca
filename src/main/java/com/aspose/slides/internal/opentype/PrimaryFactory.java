package com.aspose.slides.internal.opentype;

/**
 * Makes the font resource each interpreter reports to (FontServices).
 */
public abstract class PrimaryFactory
{
	public abstract FontResource createFontResource();
}
