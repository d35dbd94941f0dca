/*
 * Immutable box size with an offset; centerAt builds a new box of another size that shares the
 * same center, and toSquare uses it to fit the largest centered square.
 */
package com.aspose.slides;

public class OffsetPoint extends com.aspose.slides.internal.drawing.SizeF2 {
	public OffsetPoint(float width, float height, float offsetX, float offsetY) {
		super(width, height);
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}
	private final float offsetX;
	private final float offsetY;
	public final OffsetPoint centerAt(float width, float height) {
		// Example: a 100x40 box at offset (0,0) centered to 40x40 gets offset (30,0).
		return new OffsetPoint(width, height, getOffsetX() + (getWidth() - width) / 2,
			getOffsetY() + (getHeight() - height) / 2);
	}
	public final float getOffsetX() {
		return offsetX;
	}
	public final float getOffsetY() {
		return offsetY;
	}

	public final OffsetPoint toSquare() {
		final float minSize = com.aspose.slides.ms.System.MathUtil.min(getWidth(), getHeight());
		return centerAt(minSize, minSize);
	}
}
