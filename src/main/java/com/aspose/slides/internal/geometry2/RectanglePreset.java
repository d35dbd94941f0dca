/*
 * Builds an open path of one line from (0, 0) to (width, height) on a segment created with 5. It
 * uses no adjust values, no closePath and no bounds.
 */
package com.aspose.slides.internal.geometry2;

public class RectanglePreset extends PresetGeometry {
	public RectanglePreset(ShapeFrame frame) {
		super(frame);
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues values) {
	}

	@Override
	public PathGeometry buildPath() {
		PathGeometry path = new PathGeometry(getFrame());
		path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 5, false, true);
		path.moveTo(0.0, 0.0);
		path.lineTo(getFrame().getSize().getWidth(), getFrame().getSize().getHeight());
		return path;
	}
}
