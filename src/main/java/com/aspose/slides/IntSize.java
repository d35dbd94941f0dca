/*
 * Holds an integer width and height fixed at construction; only the height has a getter.
 */
package com.aspose.slides;

public class IntSize {
	// Fields
	private final int width;

	private final int height;

	public IntSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public final int getHeight() {
		return height;
	}
}
