/*
 * Draws one closed 12-vertex outline with points at (0, g12) and (g11, 0), controlled by three
 * adjust values. adj2 is pinned first, then adj1 is limited to 2 * adj2 and adj3 to 100000 - 2 *
 * adj2. All offsets scale with the shorter side, and the bounds run from t to g11 across and from
 * g16 to g17 down.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class TripleAdjustShapeTwo extends PresetGeometry {

	public TripleAdjustShapeTwo(ShapeContext owner) {
		super(owner);
	}

	@Override
	public PathGeometry buildPath() {
		final double g1 = GeometryMath.pin(0.0, getAdjustValues().get("adj2"), 50000.0);
		final double g2 = GeometryMath.mulDiv(g1, 2.0, 1.0);
		final double g3 = GeometryMath.pin(0.0, getAdjustValues().get("adj1"), g2);
		final double g4 = GeometryMath.addSub(100000.0, 0.0, g2);
		final double g5 = GeometryMath.pin(0.0, getAdjustValues().get("adj3"), g4);
		// The following values use a 100 by 80 shape at the defaults as an example. g6 = 20, g7 =
		// 40, g8 = 60, g9 = 40, g10 = 20, g11 = 80, g12 = 60, g13 = 10, g14 = 70, g15 = 90, g16 =
		// 50 and g17 = 70.
		final double g6 = GeometryMath
				.mulDiv(MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), g5, 100000.0);

		final double g7 = GeometryMath
				.mulDiv(MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), g1, 50000.0);

		final double g8 = GeometryMath.addSub(getOwner().getSize().getWidth(), 0.0, g7);
		final double g9 = GeometryMath.addSub(getOwner().getSize().getHeight(), 0.0, g7);
		final double g10 = GeometryMath
				.mulDiv(MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), g1, 100000.0);

		final double g11 = GeometryMath.addSub(getOwner().getSize().getWidth(), 0.0, g10);
		final double g12 = GeometryMath.addSub(getOwner().getSize().getHeight(), 0.0, g10);

		final double g13 = GeometryMath
				.mulDiv(MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), g3, 200000.0);

		final double g14 = GeometryMath.addSub(g11, 0.0, g13);
		final double g15 = GeometryMath.addSub(g11, g13, 0.0);

		final double g16 = GeometryMath.addSub(g12, 0.0, g13);
		final double g17 = GeometryMath.addSub(g12, g13, 0.0);
		// t divides by g10, which is 0 when adj2 pins to 0 or the shorter side is 0; that case is
		// left to mulDiv. In the example above, t = 10 * 20 / 20 = 10.
		final double t = GeometryMath.mulDiv(g13, g6, g10);
		GeometryMath.addDiv(g6, g15, 2.0);
		GeometryMath.addDiv(g6, g17, 2.0);

		PathGeometry path = new PathGeometry(getOwner());

		path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, true);
		// The path starts at the left point (0, g12), climbs to the top point (g11, 0), drops to
		// (width, g6), and returns down the band between g14 and g15 to the bottom edge at x = g6.
		path.moveTo(0.0, g12);
		path.lineTo(g6, g9);
		path.lineTo(g6, g16);
		path.lineTo(g14, g16);
		path.lineTo(g14, g6);
		path.lineTo(g8, g6);
		path.lineTo(g11, 0.0);
		path.lineTo(getOwner().getSize().getWidth(), g6);
		path.lineTo(g15, g6);
		path.lineTo(g15, g17);
		path.lineTo(g6, g17);
		path.lineTo(g6, getOwner().getSize().getHeight());
		path.closePath();
		path.setBounds(new Rectangle(t, g16, g11, g17));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
		adjustValues.put("adj1", 25000.0);
		adjustValues.put("adj2", 25000.0);
		adjustValues.put("adj3", 25000.0);
	}
}
