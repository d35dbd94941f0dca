package com.aspose.slides.internal.primitives;

/**
 * Boxing and number conversions for values read from binary data. The int after a value names
 * the type the value had where it was read, as a type code: 6 unsigned byte, 8 unsigned 16-bit,
 * 9 signed 32-bit, 10 unsigned 32-bit; other codes take the value as it stands. An unsigned value
 * keeps its magnitude (byte 0xFF is 255, not -1); narrowing to int then keeps the low 32 bits.
 */
public final class Converter
{
	private Converter()
	{
	}

	/** The value as the unsigned or signed number the type code says it is. */
	private static long widen(long value, int typeCode)
	{
		switch (typeCode)
		{
			case 6:
				return value & 0xFFL;
			case 8:
				return value & 0xFFFFL;
			case 9:
				return (int) value;
			case 10:
				return value & 0xFFFFFFFFL;
			default:
				return value;
		}
	}

	public static int toInt(long value, int typeCode)
	{
		return (int) widen(value, typeCode);
	}

	public static int castInt(long value, int typeCode)
	{
		return toInt(value, typeCode);
	}

	public static long toLong(long value, int typeCode)
	{
		return widen(value, typeCode);
	}

	public static float toFloat(long value, int typeCode)
	{
		return widen(value, typeCode);
	}

	public static long unboxToLong(Long value, int typeCode)
	{
		return widen(value, typeCode);
	}

	public static Integer boxInt(int value)
	{
		return value;
	}

	public static Long boxLong(long value)
	{
		return value;
	}

	public static Byte boxByte(byte value)
	{
		return value;
	}

	public static Character boxChar(char value)
	{
		return value;
	}

	/** A value object stands for itself once boxed. */
	public static Object boxStruct(Object value)
	{
		return value;
	}

	/** value as a T, or null when it is not one (a checked cast that does not throw). */
	public static <T> T asType(Object value, Class<T> type)
	{
		return type.isInstance(value) ? type.cast(value) : null;
	}
}
