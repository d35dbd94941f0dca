package com.aspose.slides.internal.opentype;

/**
 * Where fonts come from (a folder of font files, for one).
 */
public interface FontSource
{
	FontInfo[] getFonts();
}
