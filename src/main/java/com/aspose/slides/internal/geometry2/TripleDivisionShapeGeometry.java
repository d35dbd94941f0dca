/*
 * Draws a frame the size of the shape plus a small central figure made of a triangle and a
 * rectangle side by side. The triangle points left to an apex at (g10, height/2), and its base
 * sits at x = g5. The rectangle spans x from g4 to g9 and y from g2 to g3. As with the other
 * framed figures here, the parts are emitted over four addSegment sections, and no adjust value is
 * read.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class TripleDivisionShapeGeometry extends PresetGeometry {

	public TripleDivisionShapeGeometry(ShapeContext owner) {
		super(owner);
	}

	@Override
	public PathGeometry buildPath() {
		// g1 comes from ifElse on the larger side with 3.0 and 8.0. It sets the figure's
		// half-height (from g2 to g3) and how far the triangle's base sits right of centre (g5).
		final double g1 = GeometryMath
				.ifElse(MathUtil.max(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), 3.0, 8.0);

		final double g2 = GeometryMath.addSub(getOwner().getSize().getHeight() / 2.0, 0.0, g1);
		final double g3 = GeometryMath.addSub(getOwner().getSize().getHeight() / 2.0, g1, 0.0);

		final double g4 = GeometryMath.addSub(getOwner().getSize().getWidth() / 2.0, 0.0, g1);
		final double g5 = GeometryMath.addSub(getOwner().getSize().getWidth() / 2.0, g1, 0.0);

		final double g6 = GeometryMath
				.ifElse(MathUtil.max(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), 3.0, 4.0);

		// g7 is an eighth of g6 and g8 a quarter of it. For example, if g6 were 4.0, g9 = g4 + 0.5
		// and g10 = g4 + 1.0, so the rectangle is 0.5 wide and the triangle's apex lies 0.5 to its
		// right.
		final double g7 = GeometryMath.mulDiv(g6, 1.0, 8.0);
		final double g8 = GeometryMath.mulDiv(g6, 1.0, 4.0);

		final double g9 = GeometryMath.addSub(g4, g7, 0.0);
		final double g10 = GeometryMath.addSub(g4, g8, 0.0);

		PathGeometry path = new PathGeometry(getOwner());
		// The first section draws the frame and then both parts of the figure.
		path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, false);
		path.moveTo(0.0, 0.0);
		path.lineTo(getOwner().getSize().getWidth(), 0.0);
		path.lineTo(getOwner().getSize().getWidth(), getOwner().getSize().getHeight());
		path.lineTo(0.0, getOwner().getSize().getHeight());
		path.closePath();
		path.moveTo(g10, getOwner().getSize().getHeight() / 2.0);
		path.lineTo(g5, g2);
		path.lineTo(g5, g3);
		path.closePath();
		path.moveTo(g9, g2);
		path.lineTo(g4, g2);
		path.lineTo(g4, g3);
		path.lineTo(g9, g3);
		path.closePath();

		// The second section repeats only the triangle and the rectangle, in the same vertex
		// order.
		path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 1, false, false);
		path.moveTo(g10, getOwner().getSize().getHeight() / 2.0);
		path.lineTo(g5, g2);
		path.lineTo(g5, g3);
		path.closePath();
		path.moveTo(g9, g2);
		path.lineTo(g4, g2);
		path.lineTo(g4, g3);
		path.lineTo(g9, g3);
		path.closePath();

		// The third section keeps the triangle's order but walks the rectangle the other way, from
		// (g9, g2) down to g3 first.
		path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 5, false, true);
		path.moveTo(g10, getOwner().getSize().getHeight() / 2.0);
		path.lineTo(g5, g2);
		path.lineTo(g5, g3);
		path.closePath();
		path.moveTo(g9, g2);
		path.lineTo(g9, g3);
		path.lineTo(g4, g3);
		path.lineTo(g4, g2);
		path.closePath();

		// The frame is emitted once more with the same arguments as the third section.
		path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 5, false, true);
		path.moveTo(0.0, 0.0);
		path.lineTo(getOwner().getSize().getWidth(), 0.0);
		path.lineTo(getOwner().getSize().getWidth(), getOwner().getSize().getHeight());
		path.lineTo(0.0, getOwner().getSize().getHeight());
		path.closePath();

		path.setBounds(new Rectangle(0.0, 0.0, getOwner().getSize().getWidth(), getOwner().getSize().getHeight()));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
	}
}
