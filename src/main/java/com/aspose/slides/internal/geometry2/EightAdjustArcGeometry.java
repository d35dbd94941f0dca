/*
 * Traces the frame rectangle, a vertical line at x1 and a three-part polyline through four points,
 * all driven by eight adjustments read as fractions of 100000 of the frame. buildPath converts
 * every adjustment to a coordinate first, then writes three segments into one PathGeometry.
 * applyDefaults registers the eight starting values, several of which lie outside 0 to 100000.
 */
package com.aspose.slides.internal.geometry2;

public class EightAdjustArcGeometry extends PresetGeometry {
	public EightAdjustArcGeometry(ShapeContext context) {
		super(context);
	}

	@Override
	public PathGeometry buildPath() {
		// Odd-numbered adjustments scale the height and even-numbered ones the width. On an 800
		// wide, 400 high frame, adj1 = 18750 gives y1 = 75 and adj2 = -8333 gives x1 ≈ -66.7, left
		// of the frame.
		double y1 = GeometryMath.scale(getContext().getFrame().getHeight(),
				getAdjustments().getAdjustment("adj1"), 100000.0);
		double x1 = GeometryMath.scale(getContext().getFrame().getWidth(),
				getAdjustments().getAdjustment("adj2"), 100000.0);
		double y2 = GeometryMath.scale(getContext().getFrame().getHeight(),
				getAdjustments().getAdjustment("adj3"), 100000.0);
		double x2 = GeometryMath.scale(getContext().getFrame().getWidth(),
				getAdjustments().getAdjustment("adj4"), 100000.0);
		double y3 = GeometryMath.scale(getContext().getFrame().getHeight(),
				getAdjustments().getAdjustment("adj5"), 100000.0);
		double x3 = GeometryMath.scale(getContext().getFrame().getWidth(),
				getAdjustments().getAdjustment("adj6"), 100000.0);
		double y4 = GeometryMath.scale(getContext().getFrame().getHeight(),
				getAdjustments().getAdjustment("adj7"), 100000.0);
		double x4 = GeometryMath.scale(getContext().getFrame().getWidth(),
				getAdjustments().getAdjustment("adj8"), 100000.0);

		PathGeometry path = new PathGeometry(getContext());
		// Segment kind 0 with both flags false holds only the frame rectangle. The vertical line
		// and the polyline each get their own kind-5 segment with the last flag true.
		path.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 0, false, false);
		path.moveTo(0, 0);
		path.lineTo(getContext().getFrame().getWidth(), 0);
		path.lineTo(getContext().getFrame().getWidth(), getContext().getFrame().getHeight());
		path.lineTo(0, getContext().getFrame().getHeight());
		path.closePath();
		path.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 5, false, true);
		path.moveTo(x1, 0);
		path.lineTo(x1, getContext().getFrame().getHeight());
		path.addSegment(getContext().getFrame().getWidth(), getContext().getFrame().getHeight(), 5, false, true);
		// The polyline starts at (x1, y1), so it shares its first x with the vertical line drawn
		// just above.
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		path.lineTo(x3, y3);
		path.lineTo(x4, y4);
		// Bounds stay the full frame even though the defaults put points outside it, such as y4 at
		// 112963 / 100000 of the height (≈ 451.9 on a 400-high frame).
		path.setBounds(new Rectangle((double) 0, 0, getContext().getFrame().getWidth() - 0,
				getContext().getFrame().getHeight() - 0));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjustments) {
		adjustments.defineDefault("adj1", 18750);
		adjustments.defineDefault("adj2", -8333);
		adjustments.defineDefault("adj3", 18750);
		adjustments.defineDefault("adj4", -16667);
		adjustments.defineDefault("adj5", 100000);
		adjustments.defineDefault("adj6", -16667);
		adjustments.defineDefault("adj7", 112963);
		adjustments.defineDefault("adj8", -8333);
	}
}
