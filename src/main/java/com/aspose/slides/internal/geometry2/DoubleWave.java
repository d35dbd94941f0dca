/*
 * Builds a closed fourteen-point zigzag outline about the frame centre from three adjust values.
 * "hf" and "vf" scale half the width and height into outer radii x1 and y1. "adj", which goes
 * through pin with 0 and 50000, scales those into inner radii hx and hy. Fixed ratio constants
 * place each point at a fraction of its radius on either side of half the width, so the shape
 * mirrors left to right. The path alternates outer points, counting the frame's top centre as one,
 * with inner points.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry2.GeometryMath.AdjustValues;

public class DoubleWave extends PresetGeometry
{
	public DoubleWave(ShapeContext context)
	{
		super(context);
	}

	@Override
	public PathGeometry buildPath()
	{
		// Vars
		double adj = GeometryMath.pin(0, getAdjustValues().get("adj"), 50000);
		double x1 = GeometryMath.mulDiv(getFrame().getSize().getWidth() / 2.0, getAdjustValues().get("hf"), 100000);
		double y1 = GeometryMath.mulDiv(getFrame().getSize().getHeight() / 2.0, getAdjustValues().get("vf"), 100000);
		// y2 is the vertical reference that every later y* level is offset from.
		double y2 = GeometryMath.mulDiv(getFrame().getSize().getHeight() / 2.0, getAdjustValues().get("vf"), 100000);

		// The same three x ratios and the same three y ratios are reused for the inner radii
		// below, so the inner points keep the proportions of the outer points.
		double xc = GeometryMath.mulDiv(x1, 97493, 100000);
		double xb = GeometryMath.mulDiv(x1, 78183, 100000);
		double xa = GeometryMath.mulDiv(x1, 43388, 100000);

		double y5 = GeometryMath.mulDiv(y1, 62349, 100000);
		double y6 = GeometryMath.mulDiv(y1, 22252, 100000);
		double y9 = GeometryMath.mulDiv(y1, 90097, 100000);

		

		// Each ratio yields a mirrored pair about half the width: x12/x7, x11/x8 and x10/x9.
		double x12 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, 0, xc);
		double x11 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, 0, xb);
		double x10 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, 0, xa);
		double x9 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, xa, 0);
		double x8 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, xb, 0);
		double x7 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, xc, 0);

		// The outer vertical levels are y7 above the reference y2, and y11 and y12 below it.
		double y7 = GeometryMath.addSub(y2, 0, y5);

		double y11 = GeometryMath.addSub(y2, y6, 0);
		double y12 = GeometryMath.addSub(y2, y9, 0);

		// hx and hy are the inner radii, derived from the outer radii and adj. Every inner
		// coordinate below is built from these two.
		double hx = GeometryMath.mulDiv(x1, adj, 50000);
		double hy = GeometryMath.mulDiv(y1, adj, 50000);


		double hxc = GeometryMath.mulDiv(hx, 97493, 100000);
		double hxb = GeometryMath.mulDiv(hx, 78183, 100000);
		double hxa = GeometryMath.mulDiv(hx, 43388, 100000);

		// The inner mirrored pairs x19/x14, x18/x15 and x17/x16 follow the same layout as the
		// outer pairs.
		double x19 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, 0, hxc);
		double x18 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, 0, hxb);
		double x17 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, 0, hxa);
		double x16 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, hxa, 0);
		double x15 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, hxb, 0);
		double x14 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, hxc, 0);

		double hyc = GeometryMath.mulDiv(hy, 62349, 100000);
		double	hyb = GeometryMath.mulDiv(hy, 22252, 100000);
		double hya = GeometryMath.mulDiv(hy, 90097, 100000);

		

		double y14 = GeometryMath.addSub(y2, 0, hya);
		double y15 = GeometryMath.addSub(y2, 0, hyb);
		double y16 = GeometryMath.addSub(y2, hyc, 0);

		// y18 places the inner point directly below half the width, drawn near the end of the
		// outline.
		double y18 = GeometryMath.addSub(y2, hy, 0);
		double y17 = GeometryMath.addSub(y2, 0, hy);
		// Path
		PathGeometry path = new PathGeometry(getFrame());

		path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
		// The outline begins at an outer point on the left, runs clockwise over the frame's top
		// centre, and returns along the lower half.
		path.moveTo(x12, y11);
		path.lineTo(x19, y15);
		path.lineTo(x11, y7);
		path.lineTo(x17, y14);
		path.lineTo(getFrame().getSize().getWidth() / 2.0, 0);
		path.lineTo(x16, y14);
		path.lineTo(x8, y7);
		path.lineTo(x14, y15);
		path.lineTo(x7, y11);
		path.lineTo(x15, y16);
		path.lineTo(x9, y12);
		path.lineTo(getFrame().getSize().getWidth() / 2.0, y18);
		path.lineTo(x10, y12);
		path.lineTo(x18, y16);
		path.closePath();


		// The bounds take inner coordinates x18/x15 horizontally and y14/y16 vertically, not the
		// frame.
		path.setBounds(new RectF(x18, y14, x15, y16));


		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjs)
	{
		adjs.put("adj", 34601.0);
		adjs.put("hf", 102572.0);
		adjs.put("vf", 105210.0);
	}
}
