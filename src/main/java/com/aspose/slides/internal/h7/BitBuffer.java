/*
 * Accumulates bits in a long that is read from the low end; consume shifts bits out and clearBits
 * resets all three fields.
 */
package com.aspose.slides.internal.h7;

public abstract class BitBuffer {
	protected int byteIndex;
	protected int bitCount;
	protected long bitBuffer;

	BitBuffer() {
	}

	public int getBitCount() {
		return bitCount;
	}

	public void consume(int n) {
		bitBuffer >>= n;
		bitCount -= n;
	}

	protected void clearBits() {
		bitCount = 0;
		byteIndex = 0;
		bitBuffer = 0L;
	}

	public int peekBits(int count) {
		return (int) (bitBuffer & (1 << count) - 1);
	}

	// drops the bits above the last whole byte
	public void alignToByte() {
		// With 13 buffered bits, 13 & ~7 is 8, so consume(5) shifts out the five lowest bits and
		// leaves eight.
		consume(bitCount - (bitCount & ~7));
	}
}
