/*
 * Mutable holder for a shape's label, font family, offset, transform value and angle, filled by
 * ShapeConverter. The angle defaults to 0.0, and the transform field keeps its own instance for
 * its whole life, because applyTransform copies into it instead of replacing it.
 */
package com.aspose.slides;

public class ShapeInfo {
	private String label;
	private String fontFamily;
	private long offset;
	private com.aspose.slides.ms.System.DateTime transform = new com.aspose.slides.ms.System.DateTime();
	private double angle = 0.0;

	ShapeInfo() {
	}

	public final String getLabel() {
		return label;
	}

	public final void setAngle(double value) {
		angle = value;
	}

	public final void setOffset(long value) {
		offset = value;
	}

	// Copies the given value into the stored one.
	public final void applyTransform(com.aspose.slides.ms.System.DateTime outerTransform) {
		outerTransform.copyTo(transform);
	}

	public final void setLabel(String value) {
		label = value;
	}

	public final String getFontFamily() {
		return fontFamily;
	}

	public final long getOffset() {
		return offset;
	}

	public final void setFontFamily(String value) {
		fontFamily = value;
	}

	public final com.aspose.slides.ms.System.DateTime getTransform() {
		return transform;
	}

	public final double getAngle() {
		return angle;
	}
}
