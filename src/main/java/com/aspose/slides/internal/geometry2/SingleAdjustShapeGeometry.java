/*
 * Builds a path from straight sides at x = 0 and x = width, joined by quadTo calls. Every quadTo
 * takes g2 and half the width as its first two arguments, and the shape depends on one adjust
 * value "adj". A closed body, a closed top piece and an open stroke are emitted in turn. The
 * bounds run vertically from g3 (twice g2) to g4 (height minus g2).
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class SingleAdjustShapeGeometry extends PresetGeometry {

	public SingleAdjustShapeGeometry(ShapeContext owner) {
		super(owner);
	}

	@Override
	public PathGeometry buildPath() {
		// The upper bound for adj is computed from the height and the shorter side before pinning,
		// so it changes with the shape's aspect.
		final double maxAdj = GeometryMath.mulDiv(50000.0, getOwner().getSize().getHeight(),
				MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()));
		final double g1 = GeometryMath.pin(0.0, getAdjustValues().get("adj"), maxAdj);
		// g2 is adj's share of the shorter side, halved. For a 200 wide by 100 high shape at the
		// default: maxAdj = 50000 * 100 / 100 = 50000, g2 = 100 * 25000 / 200000 = 12.5, g3 = 25
		// and g4 = 87.5. For a 100 wide by 200 high shape, maxAdj becomes 100000, so g2 can reach
		// 50.
		final double g2 = GeometryMath
				.mulDiv(MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), g1, 200000.0);

		final double g3 = GeometryMath.addSub(g2, g2, 0.0);
		final double g4 = GeometryMath.addSub(getOwner().getSize().getHeight(), 0.0, g2);

		PathGeometry path = new PathGeometry(getOwner());
		path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, false);
		path.moveTo(0.0, g2);
		path.quadTo(g2, getOwner().getSize().getWidth() / 2.0, 1.08E7, -1.08E7);
		path.lineTo(getOwner().getSize().getWidth(), g4);
		path.quadTo(g2, getOwner().getSize().getWidth() / 2.0, 0.0, 1.08E7);
		path.closePath();
		// The second, closed section uses integer code 3 and holds only the two arcs that start
		// from (0, g2).
		path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 3, false, false);
		path.moveTo(0.0, g2);
		path.quadTo(g2, getOwner().getSize().getWidth() / 2.0, 1.08E7, 1.08E7);
		path.quadTo(g2, getOwner().getSize().getWidth() / 2.0, 0.0, 1.08E7);
		path.closePath();

		// The final section is left open and redraws the edges as one stroke, beginning at (width,
		// g2).
		path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 5, false, true);
		path.moveTo(getOwner().getSize().getWidth(), g2);
		path.quadTo(g2, getOwner().getSize().getWidth() / 2.0, 0.0, 1.08E7);
		path.quadTo(g2, getOwner().getSize().getWidth() / 2.0, 1.08E7, 1.08E7);
		path.lineTo(getOwner().getSize().getWidth(), g4);
		path.quadTo(g2, getOwner().getSize().getWidth() / 2.0, 0.0, 1.08E7);
		path.lineTo(0.0, g2);

		path.setBounds(new Rectangle(0.0, g3, getOwner().getSize().getWidth(), g4));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
		adjustValues.put("adj", 25000.0);
	}
}
