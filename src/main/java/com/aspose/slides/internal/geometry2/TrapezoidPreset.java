/*
 * Builds an open path of one line from (0, height) to (width, 0) on a segment created with 5. It
 * uses no adjust values, no closePath and no bounds.
 */
package com.aspose.slides.internal.geometry2;

public class TrapezoidPreset extends PresetGeometry {
	public TrapezoidPreset(ShapeFrame frame) {
		super(frame);
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues values) {
	}

	@Override
	public PathGeometry buildPath() {
		PathGeometry path = new PathGeometry(getFrame());
		path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 5, false, true);
		path.moveTo(0.0, getFrame().getSize().getHeight());
		path.lineTo(getFrame().getSize().getWidth(), 0.0);
		return path;
	}
}
