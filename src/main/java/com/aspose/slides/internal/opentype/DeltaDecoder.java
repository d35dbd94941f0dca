/*
 * Expands a delta-encoded list of values into a byte array of twice the stored count.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.runtime.TypeHelper;

// Decodes a delta-encoded list of 16-bit values into big-endian bytes.
public class DeltaDecoder
{
	private static final short base = TypeHelper.toShort((byte)0xEE, 6);

	public static byte[] decode(byte[] deltaBytes)
	{
		ByteReader deltaReader = new ByteReader(deltaBytes);

		// The leading unsigned 16-bit count gives the number of values, and each value fills two
		// output bytes.
		int length = TypeHelper.toInt(deltaReader.readUShort(), 8) * 2;
		byte[] output = new byte[length];

		short current = 0;

		for (int i = 0; i < length; i += 2)
		{
			byte b = deltaReader.readByte();

			// A lead byte below base is itself the delta. From 0xF8 to 0xFF, the delta is the next
			// byte plus (b - 0xF8 + 1) * base. From 0xEF to 0xF7, it is minus (next byte plus (b -
			// 0xEF) * base). Any other lead byte is followed by a full 16-bit value.
			short value = (TypeHelper.toInt(Byte.valueOf(b), 6) < base) ?
				TypeHelper.toShort(Byte.valueOf(b), 6) :
				(TypeHelper.toInt(Byte.valueOf(b), 6) >= TypeHelper.toInt(Byte.valueOf((byte)0xf8), 6) && TypeHelper.toInt(Byte.valueOf(b), 6) <= TypeHelper.toInt(Byte.valueOf((byte)0xff), 6)) ?
					(short)((TypeHelper.toShort(Byte.valueOf(deltaReader.readByte()), 6) + (TypeHelper.toInt(Byte.valueOf(b), 6) - TypeHelper.toInt(Byte.valueOf((byte)0xf8), 6) + 1) * base))
					: (TypeHelper.toInt(Byte.valueOf(b), 6) >= TypeHelper.toInt(Byte.valueOf((byte)0xef), 6) && TypeHelper.toInt(Byte.valueOf(b), 6) <= TypeHelper.toInt(Byte.valueOf((byte)0xf7), 6)) ?
						(short)-((TypeHelper.toShort(Byte.valueOf(deltaReader.readByte()), 6) + (TypeHelper.toInt(Byte.valueOf(b), 6) - TypeHelper.toInt(Byte.valueOf((byte)0xef), 6)) * base))
						: deltaReader.readShort();

			// The running total wraps at 16 bits and is written high byte first. For example,
			// deltas 5 and -2 give 5 and 3, which are written as 00 05 00 03.
			current = (short)(current + value);

			output[i] = (byte)((current >> 8) & 0xff);
			output[i + 1] = (byte)(current & 0xff);
		}

		return output;
	}
}
