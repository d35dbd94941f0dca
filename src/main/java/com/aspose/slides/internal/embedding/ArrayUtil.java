package com.aspose.slides.internal.embedding;

/**
 * Array comparison for the record classes' equals.
 */
public final class ArrayUtil
{
	private ArrayUtil()
	{
	}

	/**
	 * True when both arrays are null, or both have the same length and equal elements at every
	 * index (compared with equals; two null elements are equal).
	 */
	public static <T> boolean arrayEquals(T[] a, T[] b)
	{
		return java.util.Arrays.equals(a, b);
	}
}
