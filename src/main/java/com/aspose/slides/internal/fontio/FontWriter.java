package com.aspose.slides.internal.fontio;

import com.aspose.slides.internal.binary.BigEndian;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.WriteStream;

/**
 * Writer for font tables: unsigned 16-bit numbers go out most significant byte first.
 */
public class FontWriter extends WriteStream
{
	public FontWriter(ByteSource stream)
	{
		super(stream);
	}

	@Override
	public void writeUInt16(int value)
	{
		super.writeUInt16(BigEndian.fromUInt16(value));
	}
}
