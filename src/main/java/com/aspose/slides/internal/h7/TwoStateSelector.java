/*
 * Alternates between two ARGB colors, black and white, in an order set by invert, each paired with
 * a value of 0 or 25500. advance flips the state and increments count, which subclasses use as an
 * index into counts.
 */
package com.aspose.slides.internal.h7;

import com.aspose.slides.internal.drawing.Color;

public class TwoStateSelector {
	protected int state;
	protected int count;
	protected final int[] symbols;
	protected int[] counts;
	private final int[] values;

	public TwoStateSelector(int limit, boolean invert) {
		if (invert) {
			symbols = new int[] { Color.toArgb(Color.getWhite()), Color.toArgb(Color.getBlack()) };
			values = new int[] { 25500, 0 };
		} else {
			symbols = new int[] { Color.toArgb(Color.getBlack()), Color.toArgb(Color.getWhite()) };
			values = new int[] { 0, 25500 };
		}
		counts = new int[limit + 1];
	}

	public int getValue() {
		return values[state];
	}

	public int getCount() {
		return count;
	}

	/**
	 * Returns the state that advance would move to without changing it: 0 gives 1 and 1 gives 0.
	 */
	public int nextState() {
		int next = state + 1;
		if (next > 1) {
			return 0;
		}
		return next;
	}

	public int[] getCounts() {
		return counts;
	}

	public void reset() {
		state = 0;
	}

	// alternates between the two states
	public void advance() {
		count++;
		state++;
		if (state == 2) {
			state = 0;
		}
	}
}
