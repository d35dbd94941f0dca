/*
 * Draws one closed 17-vertex outline with points at (0, g16), (width/2, 0) and (width, g16),
 * controlled by three adjust values. adj2 is pinned first because the upper limits for adj1 (2 *
 * adj2) and adj3 ((100000 - 2 * adj2) / 2) come from it. All offsets scale with the shorter side.
 * The bounds run from t to l across and from g17 to g18 down.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class TripleAdjustShapeOne extends PresetGeometry {

	public TripleAdjustShapeOne(ShapeContext owner) {
		super(owner);
	}

	@Override
	public PathGeometry buildPath() {
		final double g1 = GeometryMath.pin(0.0, getAdjustValues().get("adj2"), 50000.0);
		final double g2 = GeometryMath.mulDiv(g1, 2.0, 1.0);
		// adj1 cannot exceed twice the pinned adj2, so the offset g10 it drives stays tied to g7.
		final double g3 = GeometryMath.pin(0.0, getAdjustValues().get("adj1"), g2);
		final double g4 = GeometryMath.mulDiv(GeometryMath.addSub(100000.0, 0.0, g2), 1.0, 2.0);
		final double g6 = GeometryMath.pin(0.0, getAdjustValues().get("adj3"), g4);
		// The smaller of height and width is the scale for every size-derived offset (g5, g7, g10,
		// g14), so offsets follow the shorter side.
		final double g5 = GeometryMath
				.mulDiv(MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), g6, 100000.0);

		final double g7 = GeometryMath
				.mulDiv(MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), g1, 100000.0);

		// The following values use a 100 by 80 shape at the defaults as an example. g5 = g7 = 20,
		// g8 = 30, g9 = 70, g10 = 10, g11 = 40, g12 = 60, g13 = 80, g15 = 40, g16 = 60, g17 = 50
		// and g18 = 70.
		final double g8 = GeometryMath.addSub(getOwner().getSize().getWidth() / 2.0, 0.0, g7);
		final double g9 = GeometryMath.addSub(getOwner().getSize().getWidth() / 2.0, g7, 0.0);

		final double g10 = GeometryMath
				.mulDiv(MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), g3, 200000.0);

		final double g11 = GeometryMath.addSub(getOwner().getSize().getWidth() / 2.0, 0.0, g10);
		final double g12 = GeometryMath.addSub(getOwner().getSize().getWidth() / 2.0, g10, 0.0);
		final double g13 = GeometryMath.addSub(getOwner().getSize().getWidth(), 0.0, g5);

		final double g14 = GeometryMath
				.mulDiv(MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), g1, 50000.0);

		final double g15 = GeometryMath.addSub(getOwner().getSize().getHeight(), 0.0, g14);
		final double g16 = GeometryMath.addSub(getOwner().getSize().getHeight(), 0.0, g7);
		final double g17 = GeometryMath.addSub(g16, 0.0, g10);
		final double g18 = GeometryMath.addSub(g16, g10, 0.0);
		// t divides by g7, which is 0 when adj2 pins to 0 or the shorter side is 0; that case is
		// left to mulDiv. In the example above, t = 10 * 20 / 20 = 10 and l = 90.
		final double t = GeometryMath.mulDiv(g10, g5, g7);
		final double l = GeometryMath.addSub(getOwner().getSize().getWidth(), 0.0, t);

		PathGeometry path = new PathGeometry(getOwner());
		path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, true);
		// The outline goes clockwise from the left point (0, g16). It rises through the upper
		// points to (width/2, 0), goes down to the right point (width, g16), and comes back along
		// the lower edges at g18 and the bottom.
		path.moveTo(0.0, g16);
		path.lineTo(g5, g15);
		path.lineTo(g5, g17);
		path.lineTo(g11, g17);
		path.lineTo(g11, g5);
		path.lineTo(g8, g5);
		path.lineTo(getOwner().getSize().getWidth() / 2.0, 0.0);
		path.lineTo(g9, g5);
		path.lineTo(g12, g5);
		path.lineTo(g12, g17);
		path.lineTo(g13, g17);
		path.lineTo(g13, g15);
		path.lineTo(getOwner().getSize().getWidth(), g16);
		path.lineTo(g13, getOwner().getSize().getHeight());
		path.lineTo(g13, g18);
		path.lineTo(g5, g18);
		path.lineTo(g5, getOwner().getSize().getHeight());
		path.closePath();
		path.setBounds(new Rectangle(t, g17, l, g18));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
		adjustValues.put("adj1", 25000.0);
		adjustValues.put("adj2", 25000.0);
		adjustValues.put("adj3", 25000.0);
	}
}
