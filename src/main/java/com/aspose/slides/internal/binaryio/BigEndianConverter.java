/*
 * Reads and writes 16-, 32- and 64-bit integers and floats at a byte offset, with no range check
 * beyond Java's array indexing. The 64-bit and double forms are built from two 32-bit halves, with
 * the high half at offset.
 */
package com.aspose.slides.internal.binaryio;

/**
 * Reads and writes numbers in big-endian byte order (most significant byte first) at an offset
 * in a byte array.
 */
public final class BigEndianConverter
{
	private BigEndianConverter()
	{
	}

	public static short readInt16(byte[] data, int offset)
	{
		return (short) ((data[offset] & 0xFF) << 8 | data[offset + 1] & 0xFF);
	}

	public static int readInt32(byte[] data, int offset)
	{
		return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8 | data[offset + 3] & 0xFF;
	}

	private static long readInt64(byte[] data, int offset)
	{
		// The low half is masked to unsigned so that its sign bit does not spread over the high
		// half; for example, 0x00000001 followed by 0xFFFFFFFF gives 0x1FFFFFFFF.
		return (long) readInt32(data, offset) << 32 | readInt32(data, offset + 4) & 0xFFFFFFFFL;
	}

	public static float readFloat(byte[] data, int offset)
	{
		return Float.intBitsToFloat(readInt32(data, offset));
	}

	public static double readDouble(byte[] data, int offset)
	{
		return Double.longBitsToDouble(readInt64(data, offset));
	}

	public static void writeInt16(short value, byte[] buffer, int offset)
	{
		buffer[offset] = (byte) (value >> 8);
		buffer[offset + 1] = (byte) value;
	}

	/** The low 16 bits of value, unsigned. */
	public static void writeUInt16(int value, byte[] buffer, int offset)
	{
		// The cast keeps the low 16 bits, so 65535 becomes -1 and is written FF FF.
		writeInt16((short) value, buffer, offset);
	}

	public static void writeInt32(int value, byte[] buffer, int offset)
	{
		buffer[offset] = (byte) (value >> 24);
		buffer[offset + 1] = (byte) (value >> 16);
		buffer[offset + 2] = (byte) (value >> 8);
		buffer[offset + 3] = (byte) value;
	}

	/** The low 32 bits of value, unsigned. */
	public static void writeUInt32(long value, byte[] buffer, int offset)
	{
		// The cast keeps the low 32 bits, so 0xFFFFFFFF is written FF FF FF FF.
		writeInt32((int) value, buffer, offset);
	}

	public static void writeFloat(float value, byte[] buffer, int offset)
	{
		writeInt32(Float.floatToIntBits(value), buffer, offset);
	}

	public static void writeDouble(double value, byte[] buffer, int offset)
	{
		long bits = Double.doubleToLongBits(value);
		writeInt32((int) (bits >> 32), buffer, offset);
		writeInt32((int) bits, buffer, offset + 4);
	}
}
