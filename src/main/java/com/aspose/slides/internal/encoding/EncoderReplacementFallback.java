/*
 * Encoder fallback that replaces unencodable input and creates a new
 * EncoderReplacementFallbackBuffer for each request. Two instances are equal when their encodings
 * share a code page, and hashCode returns that code page, which keeps the two consistent.
 */
package com.aspose.slides.internal.encoding;

import com.aspose.slides.internal.util.TypeCast;

public class EncoderReplacementFallback extends EncoderFallback
{
	public EncoderReplacementFallback(Encoding encoding)
	{
		this.encoding = encoding;
	}

	public Encoding encoding = null;
	// Sorted (char, replacement) pairs, filled lazily by the fallback buffer
	public char[] replacementChars = null;

	@Override
	public EncoderFallbackBuffer createFallbackBuffer()
	{
		return new EncoderReplacementFallbackBuffer(this);
	}

	@Override
	public boolean equals(Object value)
	{
		EncoderReplacementFallback that = TypeCast.tryCast(value, EncoderReplacementFallback.class);
		if (that != null)
		{
			// Both sides dereference encoding, so the comparison needs a non-null encoding on each
			// instance.
			return (this.encoding.getCodePage() == that.encoding.getCodePage());
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		return encoding.getCodePage();
	}

	@Override
	public int getMaxCharCount()
	{
		return 1;
	}
}
