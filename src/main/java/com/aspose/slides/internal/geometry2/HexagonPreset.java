/*
 * Builds one closed twenty-vertex outline from three adjust values and the frame size. adj1 and
 * adj3 set the vertical bands: y1 to y4 come from half the height and the offsets dy1 and dx1.
 * adj2, shifted by 5400000 into val, drives tan and sum. Those calls produce the slanted x values
 * and the vertices u, v, w and x. Each value depends on those computed before it, so the order of
 * the statements below has to be kept.
 */
package com.aspose.slides.internal.geometry2;

public class HexagonPreset extends PresetGeometry {
	public HexagonPreset(ShapeFrame frame) {
		super(frame);
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues values) {
		values.setDefault("adj1", 23520.0);
		values.setDefault("adj2", 6600000.0);
		values.setDefault("adj3", 11760.0);
	}

	@Override
	public PathGeometry buildPath() {
		double a1 = GeometryFormulas.pin(0.0, getAdjustments().getValue("adj1"), 50000.0);
		// The default adj2 of 6600000 equals the upper bound passed to pin here, and 4200000 is
		// the lower bound.
		double a2 = GeometryFormulas.pin(4200000.0, getAdjustments().getValue("adj2"), 6600000.0);

		// adj3 must be resolved after a1 because its upper limit, halfHeightAdj1, is computed from
		// a1.
		double halfHeightAdj1 = GeometryFormulas.plusMinus(100000.0, 0.0, GeometryFormulas.muldiv(a1, 2.0, 1.0));
		double xMin = GeometryFormulas.pin(0.0, getAdjustments().getValue("adj3"), halfHeightAdj1);

		double dy1 = GeometryFormulas.muldiv(getFrame().getSize().getHeight(), a1, 100000.0);
		double dx1 = GeometryFormulas.muldiv(getFrame().getSize().getHeight(), xMin, 200000.0);
		double dx2 = GeometryFormulas.muldiv(getFrame().getSize().getWidth(), 73490.0, 200000.0);

		double x1 = GeometryFormulas.plusMinus(getFrame().getSize().getWidth() / 2, 0.0, dx2);
		double x5 = GeometryFormulas.plusMinus(getFrame().getSize().getWidth() / 2, dx2, 0.0);
		double y2 = GeometryFormulas.plusMinus(getFrame().getSize().getHeight() / 2, 0.0, dx1);
		double y3 = GeometryFormulas.plusMinus(getFrame().getSize().getHeight() / 2, dx1, 0.0);
		double y1 = GeometryFormulas.plusMinus(y2, 0.0, dy1);
		double y4 = GeometryFormulas.plusMinus(y3, dy1, 0.0);
		// val feeds tan and every sum call below, so all the angle-dependent coordinates change
		// together when adj2 changes.
		double val = GeometryFormulas.plusMinus(a2, 0.0, 5400000.0);

		// m first holds this tan result, and x8, x6, x4, x2 and x0 are all computed from it. It is
		// overwritten further down before x13 and w are computed, so moving a statement across
		// that reassignment changes the shape.
		double m = GeometryFormulas.tan(getFrame().getSize().getHeight() / 2, val);
		double n = GeometryFormulas.conditional(m, getFrame().getSize().getHeight() / 2, 0.0);
		// r is computed from n and dy1, and it is then added to each of x10, x8, x6, x4, x2 and x0
		// to give their paired values q, x9, x7, x17, x3 and x11.
		double r = GeometryFormulas.muldiv(n, dy1, getFrame().getSize().getHeight() / 2);
		double t = GeometryFormulas.muldiv(r, 1, 2);
		double x10 = GeometryFormulas.plusMinus(getFrame().getSize().getWidth() / 2, m, t);
		double x8 = GeometryFormulas.plusMinus(x10, 0.0, GeometryFormulas.muldiv(m, y1, getFrame().getSize().getHeight() / 2));
		double x6 = GeometryFormulas.plusMinus(x10, 0.0, GeometryFormulas.muldiv(m, y2, getFrame().getSize().getHeight() / 2));
		double x4 = GeometryFormulas.plusMinus(x10, 0.0, GeometryFormulas.muldiv(m, y3, getFrame().getSize().getHeight() / 2));
		double x2 = GeometryFormulas.plusMinus(x10, 0.0, GeometryFormulas.muldiv(m, y4, getFrame().getSize().getHeight() / 2));
		double x0 = GeometryFormulas.plusMinus(x10, 0.0, GeometryFormulas.muldiv(m, 2.0, 1));
		double q = GeometryFormulas.plusMinus(x10, r, 0.0);
		double x9 = GeometryFormulas.plusMinus(x8, r, 0.0);
		double x7 = GeometryFormulas.plusMinus(x6, r, 0.0);
		double x17 = GeometryFormulas.plusMinus(x4, r, 0.0);
		double x3 = GeometryFormulas.plusMinus(x2, r, 0.0);
		double x11 = GeometryFormulas.plusMinus(x0, r, 0.0);
		// n is the third muldiv argument here and again in the reassignment of m below.
		double p = GeometryFormulas.muldiv(dy1, getFrame().getSize().getHeight() / 2, n);
		double x14 = GeometryFormulas.plusMinus(x10, p, 0.0);
		double x15 = GeometryFormulas.plusMinus(q, 0.0, p);
		double u = GeometryFormulas.sum(val, x14, q);
		double v = GeometryFormulas.sum(val, x10, x15);
		// From here on, m is the value computed from dy1, the old m and n, not the tan result.
		m = GeometryFormulas.muldiv(dy1, m, n);
		double x13 = GeometryFormulas.plusMinus(0.0, 0.0, m);
		double w = GeometryFormulas.sum(val, m, 0.0);
		double x = GeometryFormulas.sum(val, 0.0, x13);
		double x12 = GeometryFormulas.plusMinus(getFrame().getSize().getWidth(), 0.0, u);
		double x18 = GeometryFormulas.plusMinus(getFrame().getSize().getWidth(), 0.0, v);
		double y8 = GeometryFormulas.plusMinus(getFrame().getSize().getHeight(), 0.0, w);
		double y11 = GeometryFormulas.plusMinus(getFrame().getSize().getHeight(), 0.0, x);
		double y7 = GeometryFormulas.mean(u, v, 2.0);
		double y12 = GeometryFormulas.mean(x18, x12, 2.0);

		double y9 = GeometryFormulas.mean(w, x, 2.0);
		double y10 = GeometryFormulas.mean(y1, y2, 2.0);
		double y6 = GeometryFormulas.mean(y3, y4, 2.0);
		double y5 = GeometryFormulas.mean(y11, y8, 2.0);
		PathGeometry path = new PathGeometry(getFrame());
		path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);

		// u and v serve as horizontal coordinates, and w and x as vertical ones. x12 and x18 with
		// y8 and y11 give their counterparts, all derived from the width and height.
		path.moveTo(x1, y1);
		path.lineTo(x8, y1);
		path.lineTo(v, x);
		path.lineTo(u, w);
		path.lineTo(x9, y1);
		path.lineTo(x5, y1);
		path.lineTo(x5, y2);
		path.lineTo(x7, y2);
		path.lineTo(x17, y3);
		path.lineTo(x5, y3);
		path.lineTo(x5, y4);
		path.lineTo(x3, y4);
		path.lineTo(x18, y11);
		path.lineTo(x12, y8);
		path.lineTo(x2, y4);
		path.lineTo(x1, y4);
		path.lineTo(x1, y3);
		path.lineTo(x4, y3);
		path.lineTo(x6, y2);
		path.lineTo(x1, y2);
		path.closePath();

		// The bounds use x1, x5, y1 and y4 only. None of the angle-dependent values u, v, w, x or
		// their counterparts enter them.
		path.setBounds(new Rectangle(x1, y1, x5, y4));
		return path;
	}
}
