package com.aspose.slides.internal.emfplus3;

/**
 * A token that stands for one byte of output, stored as it is.
 */
public class LiteralToken extends CompressionToken
{
	private byte value;

	public final void setValue(byte value)
	{
		this.value = value;
	}

	@Override
	void read(com.aspose.slides.internal.io.BinaryReader reader)
	{
		value = reader.readByte();
	}

	@Override
	void write(com.aspose.slides.internal.io.WriteStream stream)
	{
		stream.writeByte(value);
	}

	@Override
	public void expand(com.aspose.slides.internal.io.WriteStream stream)
	{
		stream.writeByte(value);
	}
}
