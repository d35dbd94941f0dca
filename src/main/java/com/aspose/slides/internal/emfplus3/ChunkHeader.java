package com.aspose.slides.internal.emfplus3;

/**
 * The 16-bit header of a compressed chunk: the low 12 bits hold the chunk's byte count (header
 * included) minus 3, the next 3 bits the signature 3, the top bit 1 when the body is token
 * groups and 0 when it is the bytes as they are.
 */
public class ChunkHeader extends SerializableNode
{
	private int sizeValue;

	private byte signature;

	private byte compressedFlag;

	public final int getSizeValue()
	{
		return sizeValue;
	}

	public final void setSizeValue(int value)
	{
		sizeValue = value;
	}

	public final void setSignature(byte value)
	{
		signature = value;
	}

	public final byte getCompressedFlag()
	{
		return compressedFlag;
	}

	public final void setCompressedFlag(byte value)
	{
		compressedFlag = value;
	}

	/**
	 * Bytes of the whole chunk, the two header bytes included.
	 */
	public final long getChunkSize()
	{
		return sizeValue + 3L;
	}

	@Override
	void read(com.aspose.slides.internal.io.BinaryReader reader)
	{
		int word = reader.readUInt16() & 0xffff;
		sizeValue = word & 0xfff;
		signature = (byte) ((word >> 12) & 7);
		compressedFlag = (byte) (word >> 15);
		if (signature != 3)
		{
			throw new InvalidFormatException("Wrong compressed chunk signature");
		}
	}

	@Override
	void write(com.aspose.slides.internal.io.WriteStream stream)
	{
		stream.writeUInt16((sizeValue & 0xfff) | (signature & 7) << 12 | (compressedFlag & 1) << 15);
	}
}
