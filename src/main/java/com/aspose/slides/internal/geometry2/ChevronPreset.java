/*
 * Builds two closed four-corner subpaths from two adjust values whose defaults applyDefaults
 * registers. buildPath resolves adj1 before adj2 because the upper limit for adj2, incr, is
 * computed from a1.
 */
package com.aspose.slides.internal.geometry2;

public class ChevronPreset extends PresetGeometry {
	public ChevronPreset(ShapeFrame frame) {
		super(frame);
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues values) {
		values.setDefault("adj1", 23520.0d);
		values.setDefault("adj2", 11760.0d);
	}

	@Override
	public PathGeometry buildPath() {
		double a1 = GeometryFormulas.pin(0.0, getAdjustments().getValue("adj1"), 36745.0);
		double incr = GeometryFormulas.plusMinus(100000.0, 0.0, GeometryFormulas.muldiv(a1, 2.0, 1.0));
		double a2 = GeometryFormulas.pin(0.0, getAdjustments().getValue("adj2"), incr);
		double dx1 = GeometryFormulas.muldiv(getFrame().getSize().getHeight(), a1, 100000.0);
		double dy1 = GeometryFormulas.muldiv(getFrame().getSize().getHeight(), a2, 200000.0);
		double dx2 = GeometryFormulas.muldiv(getFrame().getSize().getWidth(), 73490.0, 200000.0);

		// The x-named values come from the height and serve as vertical coordinates in the moveTo
		// and lineTo calls below. y1 and y2 come from the width and serve as the horizontal ones.
		double x1 = GeometryFormulas.plusMinus(getFrame().getSize().getHeight() / 2.0, 0.0, dy1);
		double x2 = GeometryFormulas.plusMinus(getFrame().getSize().getHeight() / 2.0, dy1, 0.0);
		double x3 = GeometryFormulas.plusMinus(x1, 0.0, dx1);
		double x4 = GeometryFormulas.plusMinus(x2, dx1, 0.0);
		double y1 = GeometryFormulas.plusMinus(getFrame().getSize().getWidth() / 2.0, 0.0, dx2);
		double y2 = GeometryFormulas.plusMinus(getFrame().getSize().getWidth() / 2.0, dx2, 0.0);
		double x11 = GeometryFormulas.mean(x3, x1, 2.0);
		double x31 = GeometryFormulas.mean(x2, x4, 2.0);

		PathGeometry path = new PathGeometry(getFrame());
		path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);

		path.moveTo(y1, x3);
		path.lineTo(y2, x3);
		path.lineTo(y2, x1);
		path.lineTo(y1, x1);
		path.closePath();

		path.moveTo(y1, x2);
		path.lineTo(y2, x2);
		path.lineTo(y2, x4);
		path.lineTo(y1, x4);
		path.closePath();

		// Bounds run horizontally from y1 to y2 and vertically from x3 to x4, which are the first
		// and last vertical coordinates the two subpaths use.
		path.setBounds(new Rectangle(y1, x3, y2, x4));
		return path;
	}
}
