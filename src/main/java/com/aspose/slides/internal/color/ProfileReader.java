/*
 * Reads profile data from a ByteSource through a BinaryReader, starting from position 0.
 * Multi-byte integers are byte-reversed relative to what BinaryReader returns, and the array
 * helpers build normalized or fixed-point floats on top of those reads. seek and getPosition act
 * on the underlying stream directly, so tag readers can jump to stored offsets.
 */
package com.aspose.slides.internal.color;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.primitives.Converter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ByteConverter;

public class ProfileReader
{
	private BinaryReader reader;

	public ProfileReader(ByteSource src)
	{
		src.setPosition(0);
		reader = new BinaryReader(src);
	}

	// Reverses the byte order of the value.
	private static long swapLongBytes(long value)
	{
		byte [] mem = ByteConverter.longToBytes(value);
		ArrayBase.reverse(ArrayBase.wrapArray(mem));
		return ByteConverter.readLong(mem, 0);
	}

	// Reverses the byte order of an unsigned 32-bit value.
	private static long swapLongBytesUnsigned(long value)
	{
		byte [] mem = ByteConverter.uintToBytes(value);
		ArrayBase.reverse(ArrayBase.wrapArray(mem));
		return ByteConverter.readUnsignedInt(mem, 0);
	}

	// Reverses the byte order of an unsigned 16-bit value.
	private static int readUInt16Fixed(int value)
	{
		byte [] mem = ByteConverter.ushortToBytes(value);
		// The two bytes are recombined with mem[0] as the high byte.
		return Converter.castInt(Converter.toInt(mem[0], 6) << 8 | Converter.toInt(mem[1], 6), 9);
	}

	public byte readByte()
	{
		return reader.readByte();
	}

	public void seek(long position)
	{
		// Positions are absolute stream offsets, so callers add their own base, as the tag readers
		// do with their start position.
		reader.getBaseStream().setPosition(position);
	}

	public byte [] readBytes(int count)
	{
		return reader.readBytes(count);
	}

	public long readUInt32()
	{
		return swapLongBytesUnsigned(reader.readUInt32());
	}

	public float [] readNormalizedUInt16Array(int count)
	{
		float [] result = new float [count];

		for (int i = 0; i < count; i++)
		{
			// Each value is divided by 65535, so 0 maps to 0.0 and 65535 to 1.0.
			result [i] = Converter.toFloat(readUInt16(), 8) / (float)0xFFFF;
		}

		return result;
	}

	public float [] readNormalizedUInt8Array(int count)
	{
		float [] result = new float [count];

		for (int i = 0; i < count; i++)
		{
			result [i] = Converter.toFloat(readByte(), 6) / (float)0xFF;
		}

		return result;
	}

	public long readInt32()
	{
		// The int cast gives the signed view of the reversed bits, so 0xFFFFFFFF becomes -1.
		return (int) swapLongBytesUnsigned(reader.readUInt32());
	}

	public float [] readS15Fixed16Array(int count)
	{
		float [] result = new float [count];
		for (int i = 0; i < count; i++)
		{
			// Each 32-bit value is divided by 65536, so 0x00010000 reads as 1.0 and 0x00008000 as
			// 0.5.
			result [i] = Converter.toInt(readUInt32(), 10) / (float)65536;
		}
		return result;
	}

	public long getPosition()
	{
		return reader.getBaseStream().getPosition();
	}

	public long [] readUInt32Array(int count)
	{
		long [] result = new long[count];
		for (int i = 0; i < count; i++)
		{
			result [i] = readUInt32();
		}
		return result;
	}

	public int readUInt16()
	{
		int temp = reader.readUInt16();
		return readUInt16Fixed(temp);
	}
}
