/*
 * Wraps a FlagsBase bit set built with 511 and false, with single-bit setters and tests plus
 * paired helpers. Each single setter reads getBits, ORs in or clears one power-of-two mask, and
 * stores the result cut to 32 bits. The paired setters always turn the higher bit of a pair on and
 * set the lower one to the given value. The pairs are bits 22 and 6, 20 and 4, 19 and 3, and 16
 * and 0.
 */
package com.aspose.slides.internal.binaryrecords;

public class PenFlags extends FlagsBase {
	public PenFlags() {
		super(511, false, 0);
	}

	public PenFlags(long defaultValue) {
		super(511, false, defaultValue);
	}

	public final void setBit3(boolean value) {
		long bos = getBits();
		setBits((value ? (bos | 8) : (bos & ~8)) & 0xFFFFFFFFL);
	}

	public final boolean isBit3() {
		return ((getBits() & 8) & 0xFFFFFFFF) == 8;
	}

	public final void setBit0(boolean value) {
		long bos = getBits();
		setBits((value ? (bos | 1) : (bos & ~1)) & 0xFFFFFFFFL);
	}

	/**
	 * True only when both bit 22 and bit 6 are set.
	 */
	public final boolean isBit22AndBit6() {
		return isBit22() && isBit6();
	}

	/**
	 * Bit 22 is set even when value is false, so afterwards isBit22AndBit6 returns value.
	 */
	public final void setBit22AndBit6(boolean value) {
		setBit22(true);
		setBit6(value);
	}

	/**
	 * True when bit 21 is clear or bit 5 is set; it is false only with bit 21 set and bit 5 clear.
	 */
	public final boolean isBit21ClearOrBit5() {
		return !(isBit21()) || isBit5();
	}

	public final void setBit22(boolean value) {
		long bos = getBits();
		setBits((value ? (bos | 4194304) : (bos & ~4194304)) & 0xFFFFFFFFL);
	}

	public final void setBit20AndBit4(boolean value) {
		setBit20(true);
		setBit4(value);
	}

	public final void setBit19(boolean value) {
		long bos = getBits();
		setBits((value ? (bos | 524288) : (bos & ~524288)) & 0xFFFFFFFFL);
	}

	public final boolean isBit21() {
		// 2097152 is 1 << 21.
		return ((getBits() & 2097152) & 0xFFFFFFFF) == 2097152;
	}

	public final void setBit19AndBit3(boolean value) {
		setBit19(true);
		setBit3(value);
	}

	public final void setBit20(boolean value) {
		long bos = getBits();
		setBits((value ? (bos | 1048576) : (bos & ~1048576)) & 0xFFFFFFFFL);
	}

	public final boolean isBit22() {
		return ((getBits() & 4194304) & 0xFFFFFFFF) == 4194304;
	}

	public final void setBit16(boolean value) {
		long bos = getBits();
		setBits((value ? (bos | 65536) : (bos & ~65536)) & 0xFFFFFFFFL);
	}

	public final boolean isBit19() {
		return ((getBits() & 524288) & 0xFFFFFFFF) == 524288;
	}

	public final void setBit16AndBit0(boolean value) {
		setBit16(true);
		setBit0(value);
	}

	public final void setBit6(boolean value) {
		long bos = getBits();
		setBits((value ? (bos | 64) : (bos & ~64)) & 0xFFFFFFFFL);
	}

	public final boolean isBit6() {
		return ((getBits() & 64) & 0xFFFFFFFF) == 64;
	}

	public final void setBit4(boolean value) {
		long bos = getBits();
		setBits((value ? (bos | 16) : (bos & ~16)) & 0xFFFFFFFFL);
	}

	public final boolean isBit5() {
		return ((getBits() & 32) & 0xFFFFFFFF) == 32;
	}
}
