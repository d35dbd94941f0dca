package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.io.MemoryStream;

/**
 * Font program bytes (a char string or a whole font) read as a stream.
 */
public class CharString extends MemoryStream
{
	public CharString(byte[] data)
	{
		super(data, false);
	}
}
