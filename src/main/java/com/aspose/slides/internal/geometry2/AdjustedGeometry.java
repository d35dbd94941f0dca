/*
 * Builds the closed outline of an adjustable preset: an ellipse inset by adj1 from half of each
 * extent, broken by outward steps whose corners are offset from pairs of ellipse points. buildPath
 * pins the two adjust values, derives the semi-axes A3 and A4 and the spread angle xa, then, for
 * each of four fixed angles, places two ellipse points xa before and after it. It builds a step
 * between the two points from adj2 along their chord and adj1 at right angles to it. Those steps
 * are reflected against the bottom extent for the other half, and the lineTo and quadTo sequence
 * joins everything with elliptical arcs. applyDefaults sets adj1 and adj2 to values inside the
 * ranges buildPath pins to.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class AdjustedGeometry extends PresetGeometry
{
	public AdjustedGeometry(ShapeContext owner)
	{
		super(owner);
	}

	// The guide formulas under the names this outline calls them by.

	/** "+-": x + y - z. */
	private static double between(double x, double y, double z)
	{
		return addSub(x, y, z);
	}

	/** "?:": y when x is positive, else z. */
	private static double scaledSum(double x, double y, double z)
	{
		return ifElse(x, y, z);
	}

	/** "at2": the angle of the vector (x, y). */
	private static double combine(double x, double y)
	{
		return atan2(x, y);
	}

	/** "cos": x * cos(angle). */
	private static double offsetA(double x, double angle)
	{
		return cos(x, angle);
	}

	/** "sin": x * sin(angle). */
	private static double offsetB(double x, double angle)
	{
		return sin(x, angle);
	}

	/** "mod": the length of the vector (x, y, z). */
	private static double angleOf(double x, double y, double z)
	{
		return modulus(x, y, z);
	}

	@Override
	public PathGeometry buildPath()
	{
		// pin clamps each raw adjust value before scaling, so adj1 is kept within 0 to 20000 and
		// adj2 within 0 to 2679.
		double adj1d = pin(0f, getAdjustValues().get("adj1"), 20000f);
		double adj2d = pin(0f, getAdjustValues().get("adj2"), 2679f);

		// Both adjust values are scaled against the smaller of the two extents with divisor 100000.
		// Two shapes whose shorter side is the same length therefore get the same adj1 and adj2,
		// whatever their other side.
		double adj1 = mulDiv(MathUtil.min(getOwner().getExtents().getLeft(), getOwner().getExtents().getBottom()),
						adj1d, 100000f);
		double adj2 = mulDiv(MathUtil.min(getOwner().getExtents().getLeft(), getOwner().getExtents().getBottom()),
						adj2d, 100000f);

		// Halves of the scaled values; with both extents 100000 and the defaults, adj1 = 10000 and
		// adj2 = 1763, so adj1a = 5000, adj2a = 881.5 and mymaxadj2 = 5881.5.
		double adj1a = mulDiv(adj1, 1f, 2f);
		double adj2a = mulDiv(adj2, 1f, 2f);
		double mymaxadj2 = between(adj1a, adj2a, 0f);
		// A3 and A4 are the half-extents less adj1, the semi-axes of the inset ellipse: A3 along
		// the left extent and A4 along the bottom one, 50000 - 10000 = 40000 each in the example.
		double A3 = between(getOwner().getExtents().getLeft() / 2f, 0f, adj1);
		double A4 = between(getOwner().getExtents().getBottom() / 2f, 0f, adj1);
		// The ?: yields A3 when A4 - A3 is positive, else A4, so the smaller semi-axis (40000 in
		// the example) and mymaxadj2 give xa, the angle each point of a pair sits away from its
		// fixed angle.
		double xa = combine(scaledSum(between(A4, 0f, A3), A3, A4), mymaxadj2);

		// first pair of angles
		double xb = between(18600000f, 0f, xa);
		double xc = between(18600000f, xa, 0f);

		// yb converts the parametric angle xb into the polar angle of the matching ellipse point,
		// and Adj_y2_yb is the ellipse radius at that angle: A4·A3 over the length of (A3·cos,
		// A4·sin).
		double yb = combine(offsetA(A4, xb), offsetB(A3, xb));
		double Adj_y2_yb = mulDiv(A4, A3, angleOf(offsetA(A3, yb), offsetB(A4, yb), 0f));
		double y2 = offsetA(Adj_y2_yb, yb);
		double x2 = offsetB(Adj_y2_yb, yb);
		// Adding half the bottom and left extents moves the point from the ellipse centre into
		// shape coordinates.
		double y2b = between(getOwner().getExtents().getBottom() / 2f, y2, 0f);
		double x2b = between(getOwner().getExtents().getLeft() / 2f, x2, 0f);

		double yc = combine(offsetA(A4, xc), offsetB(A3, xc));
		double Adj_y2_yc = mulDiv(A4, A3, angleOf(offsetA(A3, yc), offsetB(A4, yc), 0f));
		double y2c = offsetA(Adj_y2_yc, yc);
		double x2c = offsetB(Adj_y2_yc, yc);
		double y2c_1 = between(getOwner().getExtents().getBottom() / 2f, y2c, 0f);
		double x2c_1 = between(getOwner().getExtents().getLeft() / 2f, x2c, 0f);

		// y2d and x2d give the chord from the c point to the b point; its angle cdy2xy orients the
		// step built on this pair.
		double y2d = between(y2b, 0f, y2c_1);
		double x2d = between(x2b, 0f, x2c_1);

		angleOf(y2d, x2d, 0f);

		double cdy2xy = combine(x2d, y2d);
		// (y3, x3) has length adj2 along the chord; adding it to the c point and subtracting it
		// from the b point pulls both points toward each other.
		double y3 = offsetB(adj2, cdy2xy);
		double x3 = offsetA(adj2, cdy2xy);

		double y3yb1 = between(y2c_1, y3, 0f);
		double x3xb1 = between(x2c_1, x3, 0f);
		double y3yb2 = between(y2b, 0f, y3);
		double x3xb2 = between(x2b, 0f, x3);

		double y4 = offsetB(adj1, cdy2xy);
		double x4 = offsetA(adj1, cdy2xy);
		// (-x4, y4) has length adj1 and lies at right angles to (y3, x3), since adj1·adj2·(sin·cos
		// - cos·sin) is zero, so both pulled points shift by adj1 off the chord and become the
		// step's two corners.
		double x3x4b1 = between(x3xb1, y4, 0f);
		double y3y4b1 = between(y3yb1, 0f, x4);
		double x3x4b2 = between(x3xb2, y4, 0f);
		double y3y4b2 = between(y3yb2, 0f, x4);

		// second pair of angles
		double xd = between(21000000f, 0f, xa);
		double xe = between(21000000f, xa, 0f);

		double yl = combine(offsetA(A4, xd), offsetB(A3, xd));
		double Adj_y2_yl = mulDiv(A4, A3, angleOf(offsetA(A3, yl), offsetB(A4, yl), 0f));
		double y2l = offsetA(Adj_y2_yl, yl);
		double x2l = offsetB(Adj_y2_yl, yl);
		double y2l_1 = between(getOwner().getExtents().getBottom() / 2f, y2l, 0f);
		double x2l_1 = between(getOwner().getExtents().getLeft() / 2f, x2l, 0f);

		double yr = combine(offsetA(A4, xe), offsetB(A3, xe));
		double Adj_y2_yr = mulDiv(A4, A3, angleOf(offsetA(A3, yr), offsetB(A4, yr), 0f));
		double y2r = offsetA(Adj_y2_yr, yr);
		double x2r = offsetB(Adj_y2_yr, yr);
		double y2r_1 = between(getOwner().getExtents().getBottom() / 2f, y2r, 0f);
		double x2r_1 = between(getOwner().getExtents().getLeft() / 2f, x2r, 0f);

		double y2m = between(y2l_1, 0f, y2r_1);
		double x2m = between(x2l_1, 0f, x2r_1);

		angleOf(y2m, x2m, 0f);

		double cmy2xy = combine(x2m, y2m);
		double y5 = offsetB(adj2, cmy2xy);
		double x5 = offsetA(adj2, cmy2xy);

		double y5yb1 = between(y2r_1, y5, 0f);
		double x5xb1 = between(x2r_1, x5, 0f);
		double y5yb2 = between(y2l_1, 0f, y5);
		double x5xb2 = between(x2l_1, 0f, x5);

		double y6 = offsetB(adj1, cmy2xy);
		double x6 = offsetA(adj1, cmy2xy);
		double x5x6b1 = between(x5xb1, y6, 0f);
		double y5y6b1 = between(y5yb1, 0f, x6);
		double x5x6b2 = between(x5xb2, y6, 0f);
		double y5y6b2 = between(y5yb2, 0f, x6);

		// yc + swing1 = yl, so an arc started at yc with this swing ends at the angle of the l
		// point, where the next step begins; swing2 and swing3 join later steps the same way.
		double swing1 = between(yl, 0f, yc);

		// third pair of angles
		double xf = between(1800000f, 0f, xa);
		double xg = between(1800000f, xa, 0f);

		double ygn = combine(offsetA(A4, xf), offsetB(A3, xf));
		double Adj_y2_ygn = mulDiv(A4, A3, angleOf(offsetA(A3, ygn), offsetB(A4, ygn), 0f));
		double y2gn = offsetA(Adj_y2_ygn, ygn);
		double x2gn = offsetB(Adj_y2_ygn, ygn);
		double y2gn_1 = between(getOwner().getExtents().getBottom() / 2f, y2gn, 0f);
		double x2gn_1 = between(getOwner().getExtents().getLeft() / 2f, x2gn, 0f);

		double ygf = combine(offsetA(A4, xg), offsetB(A3, xg));
		double Adj_y2_ygf = mulDiv(A4, A3, angleOf(offsetA(A3, ygf), offsetB(A4, ygf), 0f));
		double y2gf = offsetA(Adj_y2_ygf, ygf);
		double x2gf = offsetB(Adj_y2_ygf, ygf);
		double y2gf_1 = between(getOwner().getExtents().getBottom() / 2f, y2gf, 0f);
		double x2gf_1 = between(getOwner().getExtents().getLeft() / 2f, x2gf, 0f);

		double y2gb = between(y2gn_1, 0f, y2gf_1);
		double x2gb = between(x2gn_1, 0f, x2gf_1);

		angleOf(y2gb, x2gb, 0f);

		double cgby2xy = combine(x2gb, y2gb);
		double y7 = offsetB(adj2, cgby2xy);
		double x7 = offsetA(adj2, cgby2xy);

		double yb1 = between(y2gf_1, y7, 0f);
		double xb1 = between(x2gf_1, x7, 0f);
		double yb2 = between(y2gn_1, 0f, y7);
		double xb2 = between(x2gn_1, 0f, x7);

		double y8 = offsetB(adj1, cgby2xy);
		double x8 = offsetA(adj1, cgby2xy);
		double x7x8b1 = between(xb1, y8, 0f);
		double y7y8b1 = between(yb1, 0f, x8);
		double x7x8b2 = between(xb2, y8, 0f);
		double y7y8b2 = between(yb2, 0f, x8);

		double swing2 = between(ygn, 0f, yr);

		// fourth pair of angles
		double xh = between(4200000f, 0f, xa);
		double xi = between(4200000f, xa, 0f);

		double yo = combine(offsetA(A4, xh), offsetB(A3, xh));
		double Adj_y2_yo = mulDiv(A4, A3, angleOf(offsetA(A3, yo), offsetB(A4, yo), 0f));
		double y2o = offsetA(Adj_y2_yo, yo);
		double x2o = offsetB(Adj_y2_yo, yo);
		double y2o_1 = between(getOwner().getExtents().getBottom() / 2f, y2o, 0f);
		double x2o_1 = between(getOwner().getExtents().getLeft() / 2f, x2o, 0f);

		double yp = combine(offsetA(A4, xi), offsetB(A3, xi));
		double Adj_y2_yp = mulDiv(A4, A3, angleOf(offsetA(A3, yp), offsetB(A4, yp), 0f));
		double y2p = offsetA(Adj_y2_yp, yp);
		double x2p = offsetB(Adj_y2_yp, yp);
		double y2p_1 = between(getOwner().getExtents().getBottom() / 2f, y2p, 0f);
		double x2p_1 = between(getOwner().getExtents().getLeft() / 2f, x2p, 0f);

		double y2q = between(y2o_1, 0f, y2p_1);
		double x2q = between(x2o_1, 0f, x2p_1);

		angleOf(y2q, x2q, 0f);

		double cqy2xy = combine(x2q, y2q);
		double y9 = offsetB(adj2, cqy2xy);
		double x9 = offsetA(adj2, cqy2xy);

		double yq1 = between(y2p_1, y9, 0f);
		double xq1 = between(x2p_1, x9, 0f);
		double yq2 = between(y2o_1, 0f, y9);
		double xq2 = between(x2o_1, 0f, x9);

		double y10 = offsetB(adj1, cqy2xy);
		double x10 = offsetA(adj1, cqy2xy);
		double x9x10b1 = between(xq1, y10, 0f);
		double y9y10b1 = between(yq1, 0f, x10);
		double x9x10b2 = between(xq2, y10, 0f);
		double y9y10b2 = between(yq2, 0f, x10);

		double swing3 = between(yo, 0f, ygf);

		// points mirrored across the full width
		double xj = between(6600000f, 0f, xa);
		double xk = between(6600000f, xa, 0f);
		double yj = combine(offsetA(A4, xj), offsetB(A3, xj));
		double yk = combine(offsetA(A4, xk), offsetB(A3, xk));
		// Subtracting from the whole bottom extent reflects a y while x is kept: with bottom
		// 100000, a y of 30000 becomes 70000.
		double y2oFlip = between(getOwner().getExtents().getBottom(), 0f, y2o_1);
		double y9y10b2Flip = between(getOwner().getExtents().getBottom(), 0f, y9y10b2);
		double y9y10b1Flip = between(getOwner().getExtents().getBottom(), 0f, y9y10b1);
		// yp + swing4 = yj, the end of the arc after the last unreflected step.
		double swing4 = between(yj, 0f, yp);

		double xs = between(9000000f, xa, 0f);
		double ys = combine(offsetA(A4, xs), offsetB(A3, xs));
		double y2gnFlip = between(getOwner().getExtents().getBottom(), 0f, y2gn_1);
		double y7y8b2Flip = between(getOwner().getExtents().getBottom(), 0f, y7y8b2);
		double y7y8b1Flip = between(getOwner().getExtents().getBottom(), 0f, y7y8b1);

		double xt = between(11400000f, xa, 0f);
		double yt = combine(offsetA(A4, xt), offsetB(A3, xt));
		double y2lFlip = between(getOwner().getExtents().getBottom(), 0f, y2l_1);
		double y5y6b2Flip = between(getOwner().getExtents().getBottom(), 0f, y5y6b2);
		double y5y6b1Flip = between(getOwner().getExtents().getBottom(), 0f, y5y6b1);

		double xu = between(13800000f, xa, 0f);
		double yu = combine(offsetA(A4, xu), offsetB(A3, xu));
		double y2cFlip = between(getOwner().getExtents().getBottom(), 0f, y2c_1);
		double y2bFlip = between(getOwner().getExtents().getBottom(), 0f, y2b);
		double y3y4b2Flip = between(getOwner().getExtents().getBottom(), 0f, y3y4b2);
		double y3y4b1Flip = between(getOwner().getExtents().getBottom(), 0f, y3y4b1);

		// This last step is built from the w point alone: y2wInner is its y less adj2, y2wOuter is
		// its reflection about half the bottom extent plus adj2, and x2wInner is its x less adj1.
		double xv = between(16200000f, 0f, xa);
		double xw = between(16200000f, xa, 0f);
		double yw = combine(offsetA(A4, xw), offsetB(A3, xw));
		double Adj_y2_yw = mulDiv(A4, A3, angleOf(offsetA(A3, yw), offsetB(A4, yw), 0f));
		double y2w = offsetA(Adj_y2_yw, yw);
		double x2w = offsetB(Adj_y2_yw, yw);
		double y2w_1 = between(getOwner().getExtents().getBottom() / 2f, y2w, 0f);
		double x2w_1 = between(getOwner().getExtents().getLeft() / 2f, x2w, 0f);
		double yv = combine(offsetA(A4, xv), offsetB(A3, xv));
		double y2w_2 = between(getOwner().getExtents().getBottom() / 2f, 0f, y2w);
		double y2wInner = between(y2w_1, 0f, adj2);
		double y2wOuter = between(y2w_2, adj2, 0f);
		double x2wInner = between(x2w_1, 0f, adj1);
		// swing5 = yv - yu and serves both arcs around the last step, the one started at yu and
		// the one started at yw.
		double swing5 = between(yv, 0f, yu);

		double mid1 = addDivide(y3y4b2, y3y4b1, 2f);
		addDivide(x3x4b2, x3x4b1, 2f);
		double mid2 = addDivide(y5y6b2, y5y6b1, 2f);
		addDivide(x5x6b2, x5x6b1, 2f);
		double mid3 = addDivide(y7y8b2, y7y8b1, 2f);
		addDivide(x7x8b2, x7x8b1, 2f);
		double mid4 = addDivide(y9y10b2, y9y10b1, 2f);
		addDivide(x9x10b2, x9x10b1, 2f);
		addDivide(getOwner().getExtents().getBottom(), 0f, mid4);
		addDivide(getOwner().getExtents().getBottom(), 0f, mid3);
		addDivide(getOwner().getExtents().getBottom(), 0f, mid2);
		addDivide(getOwner().getExtents().getBottom(), 0f, mid1);

		PathGeometry path = new PathGeometry(getOwner());
		path.addSegment(getOwner().getExtents().getBottom(), getOwner().getExtents().getLeft(), 0, false, true);
		// The path starts at the b point and, for each step, draws three lines followed by one
		// arc, so each arc must start at the angle of the point the last line reached.
		path.moveTo(y2b, x2b);
		path.lineTo(y3y4b2, x3x4b2);
		path.lineTo(y3y4b1, x3x4b1);
		path.lineTo(y2c_1, x2c_1);
		path.quadTo(A3, A4, yc, swing1);
		path.lineTo(y5y6b2, x5x6b2);
		path.lineTo(y5y6b1, x5x6b1);
		path.lineTo(y2r_1, x2r_1);
		path.quadTo(A3, A4, yr, swing2);
		path.lineTo(y7y8b2, x7x8b2);
		path.lineTo(y7y8b1, x7x8b1);
		path.lineTo(y2gf_1, x2gf_1);
		path.quadTo(A3, A4, ygf, swing3);
		path.lineTo(y9y10b2, x9x10b2);
		path.lineTo(y9y10b1, x9x10b1);
		path.lineTo(y2p_1, x2p_1);
		path.quadTo(A3, A4, yp, swing4);
		path.lineTo(y9y10b1Flip, x9x10b1);
		path.lineTo(y9y10b2Flip, x9x10b2);
		path.lineTo(y2oFlip, x2o_1);
		// The reflected arcs reuse the swings of their counterparts, starting at yk, ys, yt and yu
		// instead.
		path.quadTo(A3, A4, yk, swing3);
		path.lineTo(y7y8b1Flip, x7x8b1);
		path.lineTo(y7y8b2Flip, x7x8b2);
		path.lineTo(y2gnFlip, x2gn_1);
		path.quadTo(A3, A4, ys, swing2);
		path.lineTo(y5y6b1Flip, x5x6b1);
		path.lineTo(y5y6b2Flip, x5x6b2);
		path.lineTo(y2lFlip, x2l_1);
		path.quadTo(A3, A4, yt, swing1);
		path.lineTo(y3y4b1Flip, x3x4b1);
		path.lineTo(y3y4b2Flip, x3x4b2);
		path.lineTo(y2bFlip, x2b);
		path.quadTo(A3, A4, yu, swing5);
		path.lineTo(y2wOuter, x2wInner);
		path.lineTo(y2wInner, x2wInner);
		path.lineTo(y2w_1, x2w_1);
		path.quadTo(A3, A4, yw, swing5);
		path.closePath();

		// The bounds come from computed outline points, not from the whole extents as in
		// RectangleGeometry.
		path.setBounds(new Rectangle(y2cFlip, x2c_1, y2c_1, x2gf_1));

		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues values)
	{
		// 10000 and 1763 lie inside the 20000 and 2679 limits that buildPath pins to, so they pass
		// through unchanged.
		values.set("adj1", 10000f);
		values.set("adj2", 1763f);
	}
}
