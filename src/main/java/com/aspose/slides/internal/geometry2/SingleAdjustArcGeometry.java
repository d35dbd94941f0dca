/*
 * Draws a rectangle whose bottom-right corner is cut diagonally, plus a small triangle on the cut,
 * controlled by the single adjust value "adj". Three sections follow: the cut outline, the closed
 * triangle, and an open stroke that traces the triangle and then the whole outline.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class SingleAdjustArcGeometry extends PresetGeometry {

	public SingleAdjustArcGeometry(ShapeContext owner) {
		super(owner);
	}

	@Override
	public PathGeometry buildPath() {
		// adj is bounded at 50000 and scaled by the shorter side into g2. g4 and g6 both take g2
		// off the far edges, so the cut has equal legs along both edges.
		final double g1 = GeometryMath.pin(0.0, getAdjustValues().get("adj"), 50000.0);
		final double g2 = GeometryMath
				.mulDiv(MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), g1, 100000.0);

		// g3 is one fifth of the cut leg, and g5 and g7 add it to g4 and g6 to give the triangle's
		// third vertex. For a 100 by 60 shape at the default: g2 = 60 * 16667 / 100000 ≈ 10, g3 ≈
		// 2, g4 ≈ 90, g6 ≈ 50, so the vertex is at about (92, 52).
		final double g3 = GeometryMath.mulDiv(g2, 1.0, 5.0);
		final double g4 = GeometryMath.addSub(getOwner().getSize().getWidth(), 0.0, g2);
		final double g5 = GeometryMath.addSub(g4, g3, 0.0);

		final double g6 = GeometryMath.addSub(getOwner().getSize().getHeight(), 0.0, g2);
		final double g7 = GeometryMath.addSub(g6, g3, 0.0);

		PathGeometry path = new PathGeometry(getOwner());
		path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, false);
		path.moveTo(0.0, 0.0);
		path.lineTo(getOwner().getSize().getWidth(), 0.0);
		path.lineTo(getOwner().getSize().getWidth(), g6);
		path.lineTo(g4, getOwner().getSize().getHeight());
		path.lineTo(0.0, getOwner().getSize().getHeight());
		path.closePath();

		path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 2, false, false);
		path.moveTo(g4, getOwner().getSize().getHeight());
		path.lineTo(g5, g7);
		path.lineTo(getOwner().getSize().getWidth(), g6);
		path.closePath();
		// This section is never closed. It ends back at (width, g6) after going around the
		// triangle and the full outline.
		path.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 5, false, true);
		path.moveTo(g4, getOwner().getSize().getHeight());
		path.lineTo(g5, g7);
		path.lineTo(getOwner().getSize().getWidth(), g6);

		path.lineTo(g4, getOwner().getSize().getHeight());
		path.lineTo(0.0, getOwner().getSize().getHeight());
		path.lineTo(0.0, 0.0);
		path.lineTo(getOwner().getSize().getWidth(), 0.0);
		path.lineTo(getOwner().getSize().getWidth(), g6);

		// The bounds stop at height g6, leaving out the horizontal strip that holds the cut.
		path.setBounds(new Rectangle(0.0, 0.0, getOwner().getSize().getWidth(), g6));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
		// 16667 is used when no "adj" value is set, giving a cut leg of about a sixth of the
		// shorter side.
		adjustValues.put("adj", 16667.0);
	}
}
