/*
 * Offset box that also stores a second width and height, copied from the given size at
 * construction and returned by getWidth3 and getHeight3.
 */
package com.aspose.slides;

public class SizedOffsetPoint extends OffsetPoint {
	public SizedOffsetPoint(float width, float height, float offsetX, float offsetY,
							com.aspose.slides.internal.drawing.SizeF2 size2) {
		super(width, height, offsetX, offsetY);
		this.width2 = size2.getWidth();
		this.height2 = size2.getHeight();
	}
	private final float height2;
	private final float width2;
	public final float getHeight3() {
		return height2;
	}
	public final float getWidth3() {
		return width2;
	}
}
