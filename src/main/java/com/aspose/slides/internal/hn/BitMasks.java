package com.aspose.slides.internal.hn;

/**
 * Bit masks: lowBits[n] keeps the low n bits of a value (n from 0 to 32).
 */
public final class BitMasks {
	public static final int[] lowBits = new int[33];

	static {
		for (int n = 0; n < 32; n++) {
			lowBits[n] = (1 << n) - 1;
		}
		lowBits[32] = -1;
	}

	private BitMasks() {
	}
}
