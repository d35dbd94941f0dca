/*
 * Expands run lengths into a flat int array of ARGB values, one row after another, with each row
 * clipped to the columns from minCount up to maxCount of a rectangle. emitRun writes a run in the
 * current two-state symbol and moves the column, remaining, forward. encode fills with one symbol
 * through row endPos, and nextBlock moves to the next row and clears the run counts. start binds
 * the output array and can replay the runs recorded in counts.
 */
package com.aspose.slides.internal.h7;

import com.aspose.slides.internal.fn.Rectangle;
import com.aspose.slides.ms.System.MathUtil;

public class RangeEncoder extends TwoStateSelector {
	private final int limit;
	private final int minLen;
	private final int minCount;
	private final int maxCount;
	private int[] output;
	private int remaining;
	private int curPos;
	private int endPos;
	private int outPos;
	private int currentSymbol;
	private Rectangle range = new Rectangle();

	public RangeEncoder(Rectangle dims, int maxRun, int startPos, boolean invert) {
		super(maxRun, invert);
		limit = maxRun;
		minLen = dims.getTop();
		minCount = dims.getLeft();
		maxCount = dims.getRight();
		curPos = startPos;
		currentSymbol = symbols[0];
	}

	// fills the output with the current symbol up to the end row
	private void fillOutput() {
		if (curPos < endPos) {
			int startY = range.getTop();
			// With rows 2 to 5 and a width of 10, the span holds 30 cells; outPos cells of these
			// are already written.
			int totalLeft = (endPos - startY) * (maxCount - minCount);
			int remainder = totalLeft - outPos;
			int fillCount = MathUtil.min(remainder, output.length - outPos);
			for (int i = 0; i < fillCount; ++i) {
				output[outPos++] = currentSymbol;
			}
			curPos = outPos / (maxCount - minCount) + startY;
			// Row and column are recomputed from outPos: 23 cells at width 10 from row 2 give row
			// 4 and column 3 plus the range's left edge.
			remaining = outPos % (maxCount - minCount) + range.getLeft();
			// If filling stopped exactly at the start of row endPos, step back one row and mark it
			// full with remaining set to limit.
			if (remaining == 0 && endPos == curPos) {
				--curPos;
				remaining = limit;
				currentSymbol = symbols[0];
			}
		}
	}

	public boolean isEmpty() {
		return remaining == 0;
	}

	public boolean hasSpace() {
		return remaining >= limit;
	}

	public boolean hasMore() {
		return outPos < output.length;
	}

	public void emitRun(int num) {
		// Counts no more than the cells left before limit, so a run of 8 at column 95 with a limit
		// of 100 adds 5.
		counts[count] += MathUtil.min(num, limit - remaining);
		if (num > 0) {
			if (curPos >= minLen) {
				// Clips the run to the drawn columns: a run of 10 from column 5 with minCount 8
				// and maxCount 12 writes 12 - 8 = 4 cells.
				int remaining = MathUtil.min(this.remaining + num, maxCount) - MathUtil.max(this.remaining, minCount);
				remaining = MathUtil.min(output.length - outPos, remaining);
				if (remaining > 0) {
					int symbol = symbols[state];
					int limit = outPos + remaining;
					while (outPos < limit) {
						output[outPos++] = symbol;
					}
				}
			}
			this.remaining += num;
		}
	}

	public void encode(int pos, int symbol) {
		counts[count] += limit - remaining;
		currentSymbol = symbol;
		endPos = pos;
		fillOutput();
	}

	public void start(int[] buf, Rectangle dims) {
		output = buf;
		dims.copyTo(range);
		outPos = 0;
		fillOutput();
		// When filling stops on the rectangle's top row past its left edge, the recorded runs are
		// replayed as alternating symbols from that edge, stopping when the output is full or the
		// summed counts reach the current column.
		if (curPos == dims.getTop() && remaining > dims.getLeft()) {
			int startY = dims.getLeft();
			int remaining = output.length - outPos;
			int sum = 0;
			int selectorIndex = 0;
			int covered = 0;
			for (int i = 0; i < counts.length; i++) {
				int count = counts[i];
				sum += count;
				if (count > 0 && sum > startY) {
					int symbolCount = MathUtil.min(sum - startY, remaining);
					int symbol = symbols[selectorIndex];
					for (int j = 0; j < symbolCount; j++) {
						output[outPos++] = symbol;
					}
					remaining -= symbolCount;
					if (remaining <= 0) {
						return;
					}
					startY = sum;
				}
				selectorIndex++;
				if (selectorIndex == 2) {
					selectorIndex = 0;
				}
				covered += count;
				if (covered == this.remaining) {
					return;
				}
			}
		}
	}

	public int getPosition() {
		return curPos;
	}

	public void nextBlock() {
		++curPos;
		remaining = 0;
		state = 0;
		// A new array replaces counts, so an array returned earlier by getCounts still holds the
		// previous row.
		counts = new int[counts.length];
		count = 0;
	}
}
