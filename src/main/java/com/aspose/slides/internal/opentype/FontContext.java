package com.aspose.slides.internal.opentype;

/**
 * The bytes of the font file being parsed.
 */
public class FontContext
{
	private final byte[] source;

	public FontContext(byte[] source)
	{
		this.source = source;
	}

	public final byte[] getSource()
	{
		return source;
	}
}
