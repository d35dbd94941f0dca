package com.aspose.slides.internal.im;

/**
 * Array helpers for the coders.
 */
public final class ArrayUtil {
	private ArrayUtil() {
	}

	// Sets length bytes from index on to zero.
	public static void clear(byte[] array, int index, int length) {
		java.util.Arrays.fill(array, index, index + length, (byte) 0);
	}
}
