/*
 * Builds a path for a frame from three adjust values. applyDefaults registers the defaults, and
 * buildPath reads them back through getAdjustments, limits them in a fixed order and derives
 * offsets from the frame's width and height. The result holds two quadTo subpaths and one closed
 * four-corner subpath, and its bounds come from that last subpath.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class ArrowPreset extends PresetGeometry {
	public ArrowPreset(ShapeFrame frame) {
		super(frame);
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues values) {
		values.setDefault("adj1", 23520.0d);
		values.setDefault("adj2", 5880.0d);
		values.setDefault("adj3", 11760.0d);
	}

	@Override
	public PathGeometry buildPath() {
		// Order matters here: a1 feeds the upper limit for a3, and a3 together with a1 feeds the
		// upper limit for a2. So adj1 must be resolved first and adj2 last, or the later limits
		// would use stale values.
		double a1 = GeometryFormulas.pin(1000.0, getAdjustments().getValue("adj1"), 36745.0);
		// The limit for adj3 is the smaller of two values. One is built from a1, the other from
		// the frame's width-to-height ratio, so a flat or tall frame can tighten it.
		double maxAdj3 = MathUtil.min(GeometryFormulas.mean(73490.0, GeometryFormulas.plusMinus(0.0, 0.0, a1), 4.0), GeometryFormulas.muldiv(36745.0, getFrame().getSize().getWidth(), getFrame().getSize().getHeight()));
		double a3 = GeometryFormulas.pin(1000.0, getAdjustments().getValue("adj3"), maxAdj3);
		double maxAdj2 = GeometryFormulas.plusMinus(73490.0, GeometryFormulas.muldiv(-4.0, a3, 1.0), a1);
		double a2 = GeometryFormulas.pin(0.0, getAdjustments().getValue("adj2"), maxAdj2);
		double dx1 = GeometryFormulas.muldiv(getFrame().getSize().getHeight(), a1, 200000.0);
		double dx2 = GeometryFormulas.muldiv(getFrame().getSize().getHeight(), a2, 100000.0);
		double dy2 = GeometryFormulas.muldiv(getFrame().getSize().getHeight(), a3, 100000.0);
		double dx3 = GeometryFormulas.muldiv(getFrame().getSize().getWidth(), 73490.0, 200000.0);

		double y1 = GeometryFormulas.plusMinus(getFrame().getSize().getHeight() / 2.0, 0.0, dx1);
		double y5 = GeometryFormulas.plusMinus(getFrame().getSize().getHeight() / 2.0, dx1, 0.0);
		double y2 = GeometryFormulas.plusMinus(GeometryFormulas.plusMinus(y1, 0.0, GeometryFormulas.plusMinus(dx2, dy2, 0.0)), 0.0, dy2);
		double y3 = GeometryFormulas.plusMinus(getFrame().getSize().getHeight(), 0.0, y2);

		double x5 = GeometryFormulas.plusMinus(getFrame().getSize().getWidth() / 2.0, 0.0, dx3);
		double x6 = GeometryFormulas.plusMinus(getFrame().getSize().getWidth() / 2.0, dx3, 0.0);

		double x7 = GeometryFormulas.plusMinus(getFrame().getSize().getWidth() / 2.0, 0.0, dy2);

		// path calculation
		PathGeometry path = new PathGeometry(getFrame());
		path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
		path.moveTo(getFrame().getSize().getWidth() / 2.0, y2);
		path.quadTo(dy2, dy2, 1.62E7, 2.16E7);
		path.closePath();

		path.moveTo(getFrame().getSize().getWidth() / 2.0, y3);
		path.quadTo(dy2, dy2, 5400000.0, 2.16E7);
		path.closePath();

		// The bounds rectangle set below uses the same four coordinates x5, y1, x6 and y5 as this
		// closed subpath.
		path.moveTo(x5, y1);
		path.lineTo(x6, y1);
		path.lineTo(x6, y5);
		path.lineTo(x5, y5);
		path.closePath();
		path.setBounds(new Rectangle(x5, y1, x6, y5));
		return path;
	}
}
