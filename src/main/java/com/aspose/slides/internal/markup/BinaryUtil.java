/*
 * Provides static helpers for little-endian integers in byte arrays and byte sources, plus
 * conversion between doubles and 16.16 fixed-point values held in the low 32 bits of a long. All
 * typed reads and writes go through readLittleEndian and writeLittleEndian, which assemble or
 * split a value one byte at a time. The typed methods only choose the byte count and cast the
 * result. Reading from a source fills a fresh buffer and fails when fewer bytes arrive than
 * requested.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.MathUtil;

public class BinaryUtil
{
	public static class BufferUnderrunException extends com.aspose.slides.exceptions.Exception
	{
		public BufferUnderrunException()
		{
			super("buffer underrun");
		}
	}
	
	/**
	 * The high 16 bits are the signed whole part and the low 16 bits the fraction, divided by
	 * 0xFFFF rather than 65536. Example: 0xFFFF8000 gives whole 0xFFFF, which becomes -1, plus
	 * 0x8000/0xFFFF (about 0.5000076), so the result is about -0.49999.
	 */
	public static double fixedToDouble(long value)
	{
		long low = value & K_MAX_DWORD;
		long t = (low >> 16) & K_MAX_DWORD;
		long t2 = (low & 0xFFFF) & K_MAX_DWORD;
		
		double fraction = (double)t2 / (double)0xFFFF;
		int whole = (int)((t & 0xFFFF) & K_MAX_DWORD);
		whole = whole & 0xFFFF;
		
		if ((whole & 0x8000) != 0)
		{
			whole = whole - 0x10000;
			return (double)whole + fraction;
		}
		else
		{
			return whole + fraction;
		}
	}

	/**
	 * Example: -1.25 has floor -2, so the whole part becomes (-2 + 0x10000) << 16 = 0xFFFE0000.
	 * The fraction is (1 - 1.25 + (2 - 1)) * 65536 = 0.75 * 65536 = 0xC000, giving 0xFFFEC000.
	 */
	public static long doubleToFixed(double value)
	{
		double floor = MathUtil.floor(value);
		
		long whole;
		Double fraction;

		if (value < 0)
		{
			whole = (TypeHelper.toInt(floor, 14) + 0x10000) & K_MAX_DWORD;
			whole = whole << 16;
			whole = whole & K_MAX_DWORD;

			double t = 1.0 - MathUtil.abs(value);
			t += (MathUtil.abs(floor) - 1.0);
			fraction = t * 65536.0;
		}
		else
		{
			whole = TypeHelper.toLong(floor, 14) & K_MAX_DWORD;
			whole = whole << 16;
			whole = whole & K_MAX_DWORD;

			fraction = (value - floor) * 65536.0;
		}

		long part = TypeHelper.toLong(fraction, 14) & K_MAX_DWORD;
		// Keeping only the low 16 bits stops the fraction from spilling into the whole part when
		// they are OR-ed together.
		part = part & 0xFFFF;

		whole = whole | part;
		whole = whole & K_MAX_DWORD;

		return whole;
	}

	public static short readShort(ByteSource source)
	{
		byte[] bytes = readBytes(source, 2);

		return readShort(bytes);
	}

	public static short readShort(byte[] bytes)
	{
		return readShort(bytes, 0);
	}

	public static short readShort(byte[] bytes, int offset)
	{
		return (short)readLittleEndian(bytes, offset, 2);
	}

	static void writeInt(ByteSource target, int value)
	{
		byte[] bytes = new byte[4];

		writeInt(bytes, 0, value);
		target.write(bytes, 0, bytes.length);
	}

	public static void writeShort(byte[] bytes, int offset, int value)
	{
		writeLittleEndian(bytes, offset, value, 2);
	}

	public static void writeInt(byte[] bytes, int offset, long value)
	{
		writeLittleEndian(bytes, offset, value, 4);
	}

	private static void writeLittleEndian(byte[] bytes, int offset, long value, int bytesCount)
	{
		// Writes the lowest byte first and shifts right, so a value wider than bytesCount bytes is
		// cut down to its low-order bytes. The array must have room for offset + bytesCount.
		for (int pos = offset, endOffset = bytesCount + offset; pos < endOffset; ++pos)
		{
			bytes[pos] = (byte)(value & 0xFF);
			value >>= 8;
		}
	}
	
	public static void writeShort(byte[] bytes, int offset, short value)
	{
		writeLittleEndian(bytes, offset, value, 2);
	}

	public static void writeLong(byte[] bytes, long value)
	{
		writeLong(bytes, 0, value);
	}

	public static void writeShort(byte[] bytes, short value)
	{
		writeShort(bytes, 0, value);
	}

	public static int readInt(byte[] bytes, int offset)
	{
		return (int)readLittleEndian(bytes, offset, 4);
	}

	public static long readUInt32(byte[] bytes)
	{
		return readUInt32(bytes, 0);
	}

	public static byte[] copyRange(byte[] bytes, int startIndex, int count)
	{
		byte[] res = new byte[count];
		System.arraycopy(bytes, startIndex, res, 0, count);

		return res;
	}

	public static int readInt(ByteSource source)
	{
		byte[] bytes = readBytes(source, 4);
		return readInt(bytes);
	}

	public static int readInt(byte[] bytes)
	{
		return readInt(bytes, 0);
	}

	public static int readUShort(byte[] bytes, int offset)
	{
		// Casting to short sign-extends bit 15, so negative results are moved back into 0..65535;
		// bytes FF FF read as -1 and become 65535.
		int value = (short)readLittleEndian(bytes, offset, 2);

		if (value < 0)
		{
			value = value + 65536;
		}

		return value;
	}

	public static void writeInt(byte[] bytes, int offset, int v)
	{
		writeLittleEndian(bytes, offset, v, 4);
	}

	public static void writeLong(byte[] bytes, int offset, long value)
	{
		writeLittleEndian(bytes, offset, value, 8);
	}

	public static byte[] readBytes(ByteSource source, int count)
	{
		byte[] buffer = new byte[count];

		int bytesRead = source.read(buffer, 0, count);

		// A result of -1 from the source returns an all-zero buffer instead of failing; any other
		// short read throws BufferUnderrunException.
		if (bytesRead == -1)
		{
			ArrayBase.clearRange(ArrayBase.wrap(buffer), 0, count);
		}
		else if (bytesRead != count)
		{
			throw new BufferUnderrunException();
		}

		return buffer;
	}

	public static long readInt64(byte[] bytes)
	{
		return readInt64(bytes, 0);
	}

	public static long readUInt32(byte[] bytes, int offset)
	{
		return readLittleEndian(bytes, offset, 4);
	}

	private static long readLittleEndian(byte[] bytes, int offset, int count)
	{
		long uvalue = 0;

		// Walks from the last, most significant byte down to offset, shifting earlier bits up, so
		// bytes 01 02 produce 0x0201. The result is unsigned, and callers cast it when they need a
		// signed value.
		for (int pos = offset + count - 1; pos >= offset; --pos)
		{
			byte v = (byte)(bytes[pos] & 0xFF);

			uvalue = uvalue << 8;
			uvalue = uvalue | (v & 0xFF);
		}

		return uvalue;
	}

	public static long readInt64(byte[] bytes, int offset)
	{
		return readLittleEndian(bytes, offset, 8);
	}

	public static void writeInt(byte[] bytes, int v)
	{
		writeInt(bytes, 0, v);
	}

	/**
	 * Mask for the low 32 bits, which keeps fixed-point values unsigned within a long.
	 */
	private final static long K_MAX_DWORD = 0xFFFFFFFFL;
}
