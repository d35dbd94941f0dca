/*
 * Wraps a FlagsBase bit set built with 703 and false, and gives setters and tests for single bits.
 * Each setter reads getBits, ORs the mask in or ANDs its complement, and stores the result cut to
 * 32 bits. The masks are powers of two: 524288 is bit 19, 262144 is bit 18 and 131072 is bit 17.
 */
package com.aspose.slides.internal.binaryrecords;

public class BrushFlags extends FlagsBase {
	public BrushFlags() {
		super(703, false, 0);
	}

	public BrushFlags(long defaultValue) {
		super(703, false, defaultValue);
	}

	public final void setBit19(boolean value) {
		long bos = getBits();
		setBits((value ? (bos | 524288) : (bos & ~524288)) & 0xFFFFFFFFL);
	}

	public final void setBit17(boolean value) {
		long bos = getBits();
		setBits((value ? (bos | 131072) : (bos & ~131072)) & 0xFFFFFFFFL);
	}

	public final boolean isBit3() {
		return ((getBits() & 8) & 0xFFFFFFFF) == 8;
	}

	public final void setBit18(boolean value) {
		long bos = getBits();
		setBits((value ? (bos | 262144) : (bos & ~262144)) & 0xFFFFFFFFL);
	}

	public final boolean isBit19() {
		return ((getBits() & 524288) & 0xFFFFFFFF) == 524288;
	}

	public final void setBit3Flag(boolean value) {
		long bos = getBits();
		setBits((value ? (bos | 8) : (bos & ~8)) & 0xFFFFFFFFL);
	}

	public final void setBit2(boolean value) {
		long bos = getBits();
		setBits((value ? (bos | 4) : (bos & ~4)) & 0xFFFFFFFFL);
	}

	public final void setBit1(boolean value) {
		long bos = getBits();
		setBits((value ? (bos | 2) : (bos & ~2)) & 0xFFFFFFFFL);
	}
}
