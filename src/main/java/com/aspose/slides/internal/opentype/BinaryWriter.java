/*
 * Writes big-endian integers, float bit patterns, raw bytes, four-byte tags and encoded strings to
 * a byte source, and exposes its position so callers can seek back.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.io.ByteSource;

/**
 * Writes numbers most significant byte first, as font files hold them. Disposing closes the
 * stream unless it was to be left open.
 */
public class BinaryWriter
{
	private final ByteSource stream;
	private final boolean leaveOpen;

	public BinaryWriter(ByteSource stream, boolean leaveOpen)
	{
		this.stream = stream;
		this.leaveOpen = leaveOpen;
	}

	/**
	 * Emits the low size bytes of value, highest first: 0x1234 with size 2 writes 0x12 then 0x34,
	 * and any higher bits are dropped.
	 */
	private void writeBigEndian(long value, int size)
	{
		byte[] b = new byte[size];
		for (int i = 0; i < size; i++)
		{
			b[i] = (byte)(value >>> (8 * (size - 1 - i)));
		}
		stream.write(b, 0, size);
	}

	public final void writeBytes(byte[] data)
	{
		stream.write(data, 0, data.length);
	}

	public final void write(byte[] data)
	{
		writeBytes(data);
	}

	public final void writeUInt16(int value)
	{
		writeBigEndian(value, 2);
	}

	public final void writeShort(int value)
	{
		writeBigEndian(value, 2);
	}

	/**
	 * The short is sign-extended, but only its low two bytes are written, so -1 becomes 0xFF 0xFF.
	 */
	public final void writeInt16(short value)
	{
		writeBigEndian(value, 2);
	}

	public final void writeUInt32(long value)
	{
		writeBigEndian(value, 4);
	}

	public final void writeInt(long value)
	{
		writeBigEndian(value, 4);
	}

	public final void writeFloat(float value)
	{
		// Writes the IEEE 754 bit pattern of the float, not its integer value.
		writeBigEndian(Float.floatToIntBits(value), 4);
	}

	/** A table tag: its four characters as single bytes. */
	public final void writeTag(String tag)
	{
		// Each char is cast to a byte, so only its low eight bits are kept, and a tag shorter than
		// four characters throws.
		for (int i = 0; i < 4; i++)
		{
			stream.writeByte((byte)tag.charAt(i));
		}
	}

	public final void writeString(String value, String encoding)
	{
		writeBytes(Encoding.getEncoding(encoding).getBytes(value));
	}

	public final long getPosition()
	{
		return stream.getPosition();
	}

	public final void seek(long position)
	{
		stream.setPosition(position);
	}

	public final void dispose()
	{
		if (!leaveOpen)
		{
			stream.close();
		}
	}
}
