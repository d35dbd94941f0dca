package com.aspose.slides;

/**
 * Produces a text string for a given FontSpec.
 */
public interface ITextExtractor
{
	String extractText(FontSpec font);
}
