package com.aspose.slides.internal.css4;

public interface StyleProvider
{
	WritingMode getWritingMode();
	UnicodeBidi getUnicodeBidi();
	/**
	 * Text direction uses the same type as writing mode.
	 */
	WritingMode getTextDirection();
}
