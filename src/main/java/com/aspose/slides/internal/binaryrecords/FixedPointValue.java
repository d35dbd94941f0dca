/*
 * Splits a 32-bit value into two 16-bit words once, at construction, and keeps their combined
 * float, which getValue returns.
 */
package com.aspose.slides.internal.binaryrecords;

public class FixedPointValue
{
	private final int fractionWord;
	private final short integerPart;
	private final float value;

	public FixedPointValue(long knownValue)
	{
		// 16.16 fixed point: the low word holds the fraction, the high word the signed integer part.
		byte[] buffer = com.aspose.slides.ms.System.ByteConverter.uintToBytes(knownValue);
		int fraction = com.aspose.slides.internal.runtime.TypeHelper.castToUInt16((com.aspose.slides.internal.runtime.TypeHelper.castToInt32(buffer[1], 6) << 8) +
				(com.aspose.slides.internal.runtime.TypeHelper.castToInt32(buffer[0], 6) << 0), 9);
		short integer = com.aspose.slides.internal.runtime.TypeHelper.castToInt16((com.aspose.slides.internal.runtime.TypeHelper.castToInt32(buffer[3], 6) << 8) +
				(com.aspose.slides.internal.runtime.TypeHelper.castToInt32(buffer[2], 6) << 0), 9);
		fractionWord = fraction;
		integerPart = integer;
		// The fraction word always adds a non-negative amount: integer 1 with fraction 32768 gives
		// 1 + 32768 / 65536 = 1.5, and integer -2 with fraction 16384 gives -1.75.
		value = integer + com.aspose.slides.internal.runtime.TypeHelper.castToFloat(fraction, 8) / 65536.0f;
	}

	public float getValue()
	{
		return value;
	}
}
