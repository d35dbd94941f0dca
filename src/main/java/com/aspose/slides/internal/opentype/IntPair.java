package com.aspose.slides.internal.opentype;

/**
 Represents a pair of integer numbers
 */
public class IntPair {
	/** Gets the first component of this pair */
	private int first;

	/**
	 * Both components are 0 until set. Instances can only be created inside this package.
	 */
	public final int getFirst() {
		return first;
	}

	public final void setFirst(int value) {
		first = value;
	}

	/** Gets the second component of this pair */
	private int second;

	public final int getSecond() {
		return second;
	}

	public final void setSecond(int value) {
		second = value;
	}

	// Prevent this class from being instantiated outside its package
	IntPair() {
	}
}
