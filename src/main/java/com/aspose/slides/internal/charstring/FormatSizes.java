package com.aspose.slides.internal.charstring;

/**
 * Byte size of each value type code read by FontDataReader.readValueEx: 0 int8, 1 byte and 10 char
 * take 1 byte, 2 short and 3 uint16 take 2, 13 uint24 takes 3, 4 int32, 5 uint32, 6 fixed and 11
 * (a four-character tag) take 4, and 9 (date) takes 8.
 */
public final class FormatSizes
{
	private FormatSizes()
	{
	}

	public static long sizeOf(int type)
	{
		switch (type)
		{
			case 0:
			case 1:
			case 10:
				return 1L;
			case 2:
			case 3:
				return 2L;
			case 13:
				return 3L;
			case 4:
			case 5:
			case 6:
			case 11:
				return 4L;
			case 9:
				return 8L;
			default:
				throw new IllegalArgumentException("Unknown size for value type " + type + ".");
		}
	}
}
