/*
 * Builds a frame the size of the shape plus a closed 19-vertex polygon drawn near the centre. The
 * polygon's coordinates are fixed fractions of 21600, scaled by g6 and offset from the origin (g4,
 * g2). The polygon and the frame are each emitted more than once, after addSegment calls that
 * differ in their integer and final boolean arguments. The third pass lists the polygon's vertices
 * in reverse order. No adjust value is read, so applyDefaults stores nothing, and the bounds cover
 * the full width by height.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class DetailedDivisionShapeGeometry extends PresetGeometry {

	public DetailedDivisionShapeGeometry(ShapeContext owner) {
		super(owner);
	}

	@Override
	public PathGeometry buildPath() {
		// g1 is taken from the larger of height and width through ifElse with 3.0 and 8.0. It is
		// then subtracted from the half-height and half-width to place the polygon's origin at
		// (g4, g2).
		final double g1 = GeometryMath
				.ifElse(MathUtil.max(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), 3.0, 8.0);

		final double g2 = GeometryMath.addSub(getOwner().getSize().getHeight() / 2.0, 0.0, g1);
		GeometryMath.addSub(getOwner().getSize().getHeight() / 2.0, g1, 0.0);

		final double g4 = GeometryMath.addSub(getOwner().getSize().getWidth() / 2.0, 0.0, g1);
		// g5, half-width plus g1, is the polygon's rightmost x. It is used directly instead of
		// another scaled fraction.
		final double g5 = GeometryMath.addSub(getOwner().getSize().getWidth() / 2.0, g1, 0.0);

		final double g6 = GeometryMath
				.ifElse(MathUtil.max(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), 3.0, 4.0);

		// Each constant is a fraction of g6 out of 21600. For example, if g6 were 4.0, g7 = 4 *
		// 1455 / 21600 ≈ 0.269 and g23 = 4 * 15592 / 21600 ≈ 2.887.
		final double g7 = GeometryMath.mulDiv(g6, 1455.0, 21600.0);
		final double g8 = GeometryMath.mulDiv(g6, 1905.0, 21600.0);
		final double g9 = GeometryMath.mulDiv(g6, 2325.0, 21600.0);
		final double g10 = GeometryMath.mulDiv(g6, 16155.0, 21600.0);
		final double g11 = GeometryMath.mulDiv(g6, 17010.0, 21600.0);
		final double g12 = GeometryMath.mulDiv(g6, 19335.0, 21600.0);
		final double g13 = GeometryMath.mulDiv(g6, 19725.0, 21600.0);
		final double g14 = GeometryMath.mulDiv(g6, 20595.0, 21600.0);
		final double g15 = GeometryMath.mulDiv(g6, 5280.0, 21600.0);
		final double g16 = GeometryMath.mulDiv(g6, 5730.0, 21600.0);
		final double g17 = GeometryMath.mulDiv(g6, 6630.0, 21600.0);
		final double g18 = GeometryMath.mulDiv(g6, 7492.0, 21600.0);
		final double g19 = GeometryMath.mulDiv(g6, 9067.0, 21600.0);
		final double g20 = GeometryMath.mulDiv(g6, 9555.0, 21600.0);
		final double g21 = GeometryMath.mulDiv(g6, 13342.0, 21600.0);
		final double g22 = GeometryMath.mulDiv(g6, 14580.0, 21600.0);
		final double g23 = GeometryMath.mulDiv(g6, 15592.0, 21600.0);

		// g24 through g31 are x offsets from g4 and g32 through g40 are y offsets from g2. Their
		// constants rise in order (1455 to 20595 and 5280 to 15592), so when g6 > 0 the x values
		// run left to right and the y values top to bottom in that numbering.
		final double g24 = GeometryMath.addSub(g4, g7, 0.0);
		final double g25 = GeometryMath.addSub(g4, g8, 0.0);
		final double g26 = GeometryMath.addSub(g4, g9, 0.0);
		final double g27 = GeometryMath.addSub(g4, g10, 0.0);
		final double g28 = GeometryMath.addSub(g4, g11, 0.0);
		final double g29 = GeometryMath.addSub(g4, g12, 0.0);
		final double g30 = GeometryMath.addSub(g4, g13, 0.0);
		final double g31 = GeometryMath.addSub(g4, g14, 0.0);
		final double g32 = GeometryMath.addSub(g2, g15, 0.0);
		final double g33 = GeometryMath.addSub(g2, g16, 0.0);
		final double g34 = GeometryMath.addSub(g2, g17, 0.0);
		final double g35 = GeometryMath.addSub(g2, g18, 0.0);
		final double g36 = GeometryMath.addSub(g2, g19, 0.0);
		final double g37 = GeometryMath.addSub(g2, g20, 0.0);
		final double g38 = GeometryMath.addSub(g2, g21, 0.0);
		final double g39 = GeometryMath.addSub(g2, g22, 0.0);
		final double g40 = GeometryMath.addSub(g2, g23, 0.0);
		GeometryMath.addSub(g2, g24, 0.0);

		PathGeometry path = new PathGeometry(getOwner());

		// The first section draws the frame and then the polygon under integer code 0.
		path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, false);
		path.moveTo(0.0, 0.0);
		path.lineTo(getOwner().getSize().getWidth(), 0.0);
		path.lineTo(getOwner().getSize().getWidth(), getOwner().getSize().getHeight());
		path.lineTo(0.0, getOwner().getSize().getHeight());
		path.closePath();
		// The polygon starts at (g4, g32), runs down the left side to g37, steps right through the
		// lower points out to g5, and comes back along the upper points to (g24, g32).
		path.moveTo(g4, g32);
		path.lineTo(g4, g37);
		path.lineTo(g24, g37);
		path.lineTo(g25, g36);
		path.lineTo(g26, g36);
		path.lineTo(g26, g40);
		path.lineTo(g28, g40);
		path.lineTo(g28, g38);
		path.lineTo(g29, g38);
		path.lineTo(g31, g39);
		path.lineTo(g5, g39);
		path.lineTo(g5, g34);
		path.lineTo(g31, g34);
		path.lineTo(g30, g35);
		path.lineTo(g28, g35);
		path.lineTo(g28, g34);
		path.lineTo(g27, g33);
		path.lineTo(g25, g33);
		path.lineTo(g24, g32);
		path.closePath();

		// The second section repeats the polygon alone with the same vertex order, without the
		// frame.
		path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 1, false, false);
		path.moveTo(g4, g32);
		path.lineTo(g4, g37);
		path.lineTo(g24, g37);
		path.lineTo(g25, g36);
		path.lineTo(g26, g36);
		path.lineTo(g26, g40);
		path.lineTo(g28, g40);
		path.lineTo(g28, g38);
		path.lineTo(g29, g38);
		path.lineTo(g31, g39);
		path.lineTo(g5, g39);
		path.lineTo(g5, g34);
		path.lineTo(g31, g34);
		path.lineTo(g30, g35);
		path.lineTo(g28, g35);
		path.lineTo(g28, g34);
		path.lineTo(g27, g33);
		path.lineTo(g25, g33);
		path.lineTo(g24, g32);
		path.closePath();

		// The third section walks the same 19 vertices in reverse, still starting from (g4, g32),
		// with the final boolean set to true.
		path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 5, false, true);
		path.moveTo(g4, g32);
		path.lineTo(g24, g32);
		path.lineTo(g25, g33);
		path.lineTo(g27, g33);
		path.lineTo(g28, g34);
		path.lineTo(g28, g35);
		path.lineTo(g30, g35);
		path.lineTo(g31, g34);
		path.lineTo(g5, g34);
		path.lineTo(g5, g39);
		path.lineTo(g31, g39);
		path.lineTo(g29, g38);
		path.lineTo(g28, g38);
		path.lineTo(g28, g40);
		path.lineTo(g26, g40);
		path.lineTo(g26, g36);
		path.lineTo(g25, g36);
		path.lineTo(g24, g37);
		path.lineTo(g4, g37);
		path.closePath();

		// The frame is emitted once more with the same arguments as the reversed polygon.
		path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 5, false, true);
		path.moveTo(0.0, 0.0);
		path.lineTo(getOwner().getSize().getWidth(), 0.0);
		path.lineTo(getOwner().getSize().getWidth(), getOwner().getSize().getHeight());
		path.lineTo(0.0, getOwner().getSize().getHeight());
		path.closePath();

		// The bounds are the whole shape rectangle, so nothing computed inside the polygon narrows
		// them.
		path.setBounds(new Rectangle(0.0, 0.0, getOwner().getSize().getWidth(), getOwner().getSize().getHeight()));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
	}
}
