package com.aspose.slides.internal.collections;

import java.util.Arrays;

/**
 * Array comparisons for the records' equals: the same length and equal elements in order; two
 * null arrays are equal.
 */
public final class ArrayComparer
{
	private ArrayComparer()
	{
	}

	public static boolean bytesEqual(byte[] a, byte[] b)
	{
		return Arrays.equals(a, b);
	}

	public static <T> boolean sequenceEqual(T[] a, T[] b)
	{
		return Arrays.equals(a, b);
	}
}
