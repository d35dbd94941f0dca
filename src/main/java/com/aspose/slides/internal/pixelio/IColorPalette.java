package com.aspose.slides.internal.pixelio;

/**
 * A colour table that maps an ARGB colour to the index of its entry.
 */
public interface IColorPalette
{
	int getIndex(int argb);
}
