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

	/** True for a text (PFA) font, whose eexec part is hex; a binary (PFB) font starts with 0x80. */
	public final boolean isHex()
	{
		return source.length == 0 || (source[0] & 0xFF) != 0x80;
	}
}
