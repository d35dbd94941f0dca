/*
 * Bundles three ints, strategy, window bits and level, built from fixed presets or from a triple
 * of consecutive entries in an int table. BitWriter reads the strategy as a bit width and the
 * window bits as the value to write.
 */
package com.aspose.slides.internal.h7;

public class BlockParams {
	/**
	 * Seven triples of strategy, window bits and level, read by forLevel.
	 */
	private static final int[] TABLE = new int[21];

	static {
		TABLE[0] = 7;
		TABLE[1] = 3;
		TABLE[2] = 0;
		TABLE[3] = 6;
		TABLE[4] = 3;
		TABLE[5] = 0;
		TABLE[6] = 3;
		TABLE[7] = 3;
		TABLE[8] = 0;
		TABLE[9] = 1;
		TABLE[10] = 1;
		TABLE[11] = 0;
		TABLE[12] = 3;
		TABLE[13] = 2;
		TABLE[14] = 0;
		TABLE[15] = 6;
		TABLE[16] = 2;
		TABLE[17] = 0;
		TABLE[18] = 7;
		TABLE[19] = 2;
		TABLE[20] = 0;
	}

	private int strategy;
	private int windowBits;
	private int level;

	public static BlockParams createDefault() {
		BlockParams p = new BlockParams();
		p.setStrategy(3);
		p.setWindowBits(1);
		p.setLevel(0);
		return p;
	}

	// reads three consecutive entries starting at index * 3
	public static BlockParams fromTable(int[] table, int index) {
		int base = index * 3;
		BlockParams p = new BlockParams();
		p.setStrategy(table[base]);
		p.setWindowBits(table[base + 1]);
		p.setLevel(table[base + 2]);
		return p;
	}

	public static BlockParams createFast() {
		BlockParams p = new BlockParams();
		p.setStrategy(4);
		p.setWindowBits(1);
		p.setLevel(0);
		return p;
	}

	public static BlockParams forLevel(int complexity) {
		// Complexity is offset by 3, so only -3 through 3 stay within the 21 entries; for example,
		// 3 reads TABLE[18..20] and gives strategy 7, window bits 2 and level 0.
		return fromTable(TABLE, complexity + 3);
	}

	public void setStrategy(int i) {
		strategy = i;
	}

	public int getStrategy() {
		return strategy;
	}

	public void setLevel(int i) {
		level = i;
	}

	public void setWindowBits(int i) {
		windowBits = i;
	}

	public int getWindowBits() {
		return windowBits;
	}

	public int getLevel() {
		return level;
	}
}
