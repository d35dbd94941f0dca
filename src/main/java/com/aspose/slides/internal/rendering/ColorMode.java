package com.aspose.slides.internal.rendering;

/**
 * Colour mode of a PDF export; DEFAULT is the only mode its callers name.
 */
public enum ColorMode
{
	DEFAULT
}
