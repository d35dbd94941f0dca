package com.aspose.slides.internal.datatypes;

/**
 * Sizes in bytes of the primitive value types, indexed by type code: 3 boolean, 4 char, 5 signed
 * byte, 6 byte, 7 int16, 8 unsigned int16, 9 int32, 10 unsigned int32, 11 int64, 12 unsigned
 * int64, 13 float, 14 double, 15 decimal; other codes have no fixed size (0).
 */
public final class TypeSizes
{
	private static final int[] SIZES = { 0, 0, 0, 1, 2, 1, 1, 2, 2, 4, 4, 8, 8, 4, 8, 16, 0, 0, 0 };

	private TypeSizes()
	{
	}

	public static int[] getSizes()
	{
		return SIZES.clone();
	}
}
