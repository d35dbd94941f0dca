/*
 * Text layout base that reports a requested integer size and a separate float actual size, and
 * keeps two copies of the text-frame transform. applyTextFrame stores one copy unchanged as the
 * cache and scales the other by the actual size, then calls invalidate.
 */
package com.aspose.slides;

import com.aspose.slides.internal.geometry.GeometrySource;
import com.aspose.slides.internal.rendering.TransformMatrix;

public abstract class ChartTextLayoutBase extends TextRenderer {
	protected TransformMatrix boundsField;
	protected TransformMatrix textFrame;
	private float actualWidth;
	private float actualHeight;
	private int width;
	private int height;

	protected ChartTextLayoutBase(int reqWidth, int reqHeight, float unitWidth, float unitHeight) {
		super((GeometrySource) null);
		actualWidth = unitWidth;
		actualHeight = unitHeight;
		width = reqWidth;
		height = reqHeight;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	protected TransformMatrix getTextFrameCache() {
		return boundsField;
	}

	@Override
	protected void applyTextFrame(TransformMatrix transform) {
		boundsField = transform.deepClone();
		// With an actual width of 1152 this copy's x scale is 1152/576 = 2, while boundsField
		// keeps the unscaled transform.
		textFrame = transform.deepClone();
		// 576 units per inch
		textFrame.scale((float) (getActualWidth() / 576), (float) (getActualHeight() / 576), 1);
		this.invalidate();
	}

	@Override
	public float getActualWidth() {
		return actualWidth;
	}

	@Override
	public float getActualHeight() {
		return actualHeight;
	}
}
