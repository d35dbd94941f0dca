package com.aspose.slides.internal.binary;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.ByteSource;

/**
 * Reads unsigned values stored most significant byte first.
 */
public class BigEndianReader extends BinaryReader
{
	public BigEndianReader(ByteSource stream)
	{
		super(stream);
	}

	@Override
	public int readUInt16()
	{
		return BigEndian.fromUInt16(super.readUInt16());
	}

	@Override
	public long readUInt32()
	{
		return BigEndian.fromUInt32(super.readUInt32());
	}
}
