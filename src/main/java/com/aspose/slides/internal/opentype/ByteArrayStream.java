package com.aspose.slides.internal.opentype;

/**
 * A read-only stream over a byte array of font data.
 */
public class ByteArrayStream extends CharString
{
	public ByteArrayStream(byte[] data)
	{
		super(data);
	}
}
