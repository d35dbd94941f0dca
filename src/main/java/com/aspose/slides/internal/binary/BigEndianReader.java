package com.aspose.slides.internal.binary;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.ByteSource;

/**
 * Reads 16- and 32-bit numbers most significant byte first (the order font files use).
 */
public class BigEndianReader extends BinaryReader
{
	public BigEndianReader(ByteSource input)
	{
		super(input);
	}

	@Override
	public int readUInt16()
	{
		return Integer.reverseBytes(super.readUInt16()) >>> 16;
	}

	@Override
	public short readInt16()
	{
		return (short) readUInt16();
	}

	@Override
	public int readInt32()
	{
		return Integer.reverseBytes(super.readInt32());
	}
}
