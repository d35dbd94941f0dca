package com.aspose.slides.internal.h6;

public class StepTable {
	private final int[] bounds;

	/**
	 * Bounds are 0, stride, 2*stride and so on, then total; e.g. total 10, count 3, stride 4 gives
	 * {0, 4, 8, 10}.
	 */
	public StepTable(int total, int count, int stride) {
		bounds = new int[count + 1];
		for (int i = 0; i < count; i++) {
			bounds[i + 1] = bounds[i] + stride;
		}
		// the last bound is always the total, whatever the stride gives
		bounds[bounds.length - 1] = total;
	}

	public int size() {
		return bounds.length;
	}

	public int valueAt(int index) {
		return bounds[index];
	}

	// binary search for the index of the last bound not above value
	public int floorIndex(int value) {
		int lo = 0;
		// hi starts past the end, so values at or above the last bound give the last index and
		// values below bounds[0] give 0.
		int hi = bounds.length;
		while (true) {
			int diff = hi - lo;
			if (diff <= 1)
				break;
			int mid = hi + lo >> 1;
			if (value == bounds[mid]) {
				lo = mid;
				break;
			} else if (value < bounds[mid]) {
				hi = mid;
			} else {
				lo = mid;
			}
		}
		return lo;
	}
}
