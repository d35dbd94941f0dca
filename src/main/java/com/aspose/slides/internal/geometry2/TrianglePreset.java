/*
 * Builds one closed four-corner path from adj1 and the frame size, then sets its bounds to those
 * same four coordinates.
 */
package com.aspose.slides.internal.geometry2;

public class TrianglePreset extends PresetGeometry {
	public TrianglePreset(ShapeFrame frame) {
		super(frame);
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues values) {
		values.setDefault("adj1", 23520.0d);
	}

	@Override
	public PathGeometry buildPath() {
		// Only adj1 is read. Its offset dy1 scales with the height, while dx1 uses the fixed 73490
		// factor on the width, so the horizontal extent of the path ignores adj1.
		double a1 = GeometryFormulas.pin(0.0, getAdjustments().getValue("adj1"), 100000.0);
		double dy1 = GeometryFormulas.muldiv(getFrame().getSize().getHeight(), a1, 200000.0);
		double dx1 = GeometryFormulas.muldiv(getFrame().getSize().getWidth(), 73490.0, 200000.0);

		// Each pair of calls swaps the offset between the added and subtracted slots of plusMinus
		// around half the height or half the width. This gives the two edges of the path.
		double y1 = GeometryFormulas.plusMinus(getFrame().getSize().getHeight() / 2.0, 0.0, dy1);
		double y2 = GeometryFormulas.plusMinus(getFrame().getSize().getHeight() / 2.0, dy1, 0.0);
		double x1 = GeometryFormulas.plusMinus(getFrame().getSize().getWidth() / 2.0, 0.0, dx1);
		double x2 = GeometryFormulas.plusMinus(getFrame().getSize().getWidth() / 2.0, dx1, 0.0);

		PathGeometry path = new PathGeometry(getFrame());
		path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);

		path.moveTo(x1, y1);
		path.lineTo(x2, y1);
		path.lineTo(x2, y2);
		path.lineTo(x1, y2);
		path.closePath();

		path.setBounds(new Rectangle(x1, y1, x2, y2));
		return path;
	}
}
