/*
 * Builds one closed twelve-vertex outline from a single adjust value and the frame size. buildPath
 * resolves adj1 and scales it by the shorter frame side. It then takes an angle from atan2 of
 * width and height and uses its cosine, sine and tangent to place vertices A and B. The remaining
 * vertices are derived from the width and height, with the matching A, B and top values placed in
 * the subtracted slot of plusMinus.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class DiamondPreset extends PresetGeometry {
	public DiamondPreset(ShapeFrame frame) {
		super(frame);
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues values) {
		values.setDefault("adj1", 23520.0);
	}

	@Override
	public PathGeometry buildPath() {
		double a = GeometryFormulas.pin(0.0, getAdjustments().getValue("adj1"), 51965.0);
		// x1 uses the smaller of width and height, so the adjust value scales with the shorter
		// side whichever way the frame is oriented.
		double x1 = GeometryFormulas.muldiv(MathUtil.min(getFrame().getSize().getHeight(), getFrame().getSize().getWidth()), a, 100000.0);
		double angle = GeometryFormulas.atan2(getFrame().getSize().getWidth(), getFrame().getSize().getHeight());
		double cosA = GeometryFormulas.cos(1.0, angle);
		double sinA = GeometryFormulas.sin(1.0, angle);
		double tan3a = GeometryFormulas.tan(1.0, angle);

		// ss comes from conditional on width and height, and m, yAB and xAB all follow from it.
		// Vertices A and B therefore depend on ss as well as on x1.
		double ss = GeometryFormulas.conditional(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0.0);
		double m = GeometryFormulas.plusMinus(ss, 0.0, GeometryFormulas.muldiv(ss, 51965.0, 100000.0));
		double yAB = GeometryFormulas.muldiv(sinA, m, 2);
		double xAB = GeometryFormulas.muldiv(cosA, m, 2);

		double dx1 = GeometryFormulas.muldiv(cosA, x1, 2);
		double dy1 = GeometryFormulas.muldiv(sinA, x1, 2);

		double xA = GeometryFormulas.plusMinus(yAB, 0.0, dx1);
		double yA = GeometryFormulas.plusMinus(xAB, dy1, 0.0);
		double xB = GeometryFormulas.plusMinus(yAB, dx1, 0.0);
		double yB = GeometryFormulas.plusMinus(xAB, 0.0, dy1);

		// yTop combines the horizontal gap between half the width and xB with tan3a and yB. This
		// ties the top apex to the same angle that placed A and B.
		double yTop = GeometryFormulas.plusMinus(GeometryFormulas.muldiv(GeometryFormulas.plusMinus(getFrame().getSize().getWidth() / 2.0, 0.0, xB), tan3a, 1), yB, 0.0);
		double xC = GeometryFormulas.plusMinus(getFrame().getSize().getWidth(), 0.0, xB);
		double xD = GeometryFormulas.plusMinus(getFrame().getSize().getWidth(), 0.0, xA);
		double xE = GeometryFormulas.muldiv(GeometryFormulas.plusMinus(getFrame().getSize().getHeight() / 2.0, 0.0, yA), 1, tan3a);
		double xF = GeometryFormulas.plusMinus(xD, 0.0, xE);
		double xG = GeometryFormulas.plusMinus(xA, xE, 0.0);
		double yG = GeometryFormulas.plusMinus(getFrame().getSize().getHeight(), 0.0, yA);
		double yH = GeometryFormulas.plusMinus(getFrame().getSize().getHeight(), 0.0, yB);
		double yK = GeometryFormulas.plusMinus(getFrame().getSize().getHeight(), 0.0, yTop);
		double xM = GeometryFormulas.plusMinus(getFrame().getSize().getWidth(), 0.0, yAB);
		double yM = GeometryFormulas.plusMinus(getFrame().getSize().getHeight(), 0.0, xAB);

		PathGeometry path = new PathGeometry(getFrame());
		path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
		path.moveTo(xA, yA);
		path.lineTo(xB, yB);
		path.lineTo(getFrame().getSize().getWidth() / 2.0, yTop);
		path.lineTo(xC, yB);
		path.lineTo(xD, yA);
		path.lineTo(xF, getFrame().getSize().getHeight() / 2.0);
		path.lineTo(xD, yG);
		path.lineTo(xC, yH);
		path.lineTo(getFrame().getSize().getWidth() / 2.0, yK);
		path.lineTo(xB, yH);
		path.lineTo(xA, yG);
		path.lineTo(xG, getFrame().getSize().getHeight() / 2.0);
		path.closePath();
		// The bounds run from xA and yB to xD and yH, which are coordinates of vertices already on
		// the outline.
		path.setBounds(new Rectangle(xA, yB, xD, yH));
		return path;
	}
}
