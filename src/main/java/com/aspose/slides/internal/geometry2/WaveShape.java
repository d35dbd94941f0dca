/*
 * Builds a closed ten-point outline centred in the frame. "hf" and "vf" scale half the width and
 * height into outer radii x1 and y1. "adj", which goes through pin with 0 and 50000, scales those
 * into inner radii x8 and y6. Outer points come from two angle constants and inner points from two
 * others, each mirrored about half the width. The path alternates outer points, counting the
 * frame's top centre as one, with inner points, and the bounds span inner coordinates.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry2.GeometryMath.AdjustValues;

public class WaveShape extends PresetGeometry
{
	public WaveShape(ShapeContext context)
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
		// yc is the vertical reference that y4 to y11 are offset from.
		double yc = GeometryMath.mulDiv(getFrame().getSize().getHeight() / 2.0, getAdjustValues().get("vf"), 100000);
		// Each outer angle gives a cos for x and a sin for y. x4/x7 and x5/x6 are the resulting
		// mirrored pairs at levels y4 and y5.
		double x2 = GeometryMath.cos(x1, 1080000);
		double x3 = GeometryMath.cos(x1, 18360000);
		double y2 = GeometryMath.sin(y1, 1080000);
		double y3 = GeometryMath.sin(y1, 18360000);

		double x4 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, 0, x2);
		double x5 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, 0, x3);
		double x6 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, x3, 0);
		double x7 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, x2, 0);
		double y4 = GeometryMath.addSub(yc, 0, y2);
		double y5 = GeometryMath.addSub(yc, 0, y3);

		double x8 = GeometryMath.mulDiv(x1, adj, 50000);
		double y6 = GeometryMath.mulDiv(y1, adj, 50000);
		// Each inner x shares its angle with the y it is drawn with: x9 with y8 and x10 with y7.
		// This puts x11/x14 at level y10 and x12/x13 at y9.
		double x9 = GeometryMath.cos(x8, 20520000);
		double x10 = GeometryMath.cos(x8, 3240000);
		double y7 = GeometryMath.sin(y6, 3240000);
		double y8 = GeometryMath.sin(y6, 20520000);

		double x11 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, 0, x9);
		double x12 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, 0, x10);
		double x13 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, x10, 0);
		double x14 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, x9, 0);
		double y9 = GeometryMath.addSub(yc, 0, y7);
		double y10 = GeometryMath.addSub(yc, 0, y8);

		// y11 is the inner point below yc, drawn at half the width as the bottom of the outline.
		double y11 = GeometryMath.addSub(yc, y6, 0);
		GeometryMath.addSub(yc, 0, y6);

		// Path
		PathGeometry path = new PathGeometry(getFrame());

		path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
		path.moveTo(x4, y4);
		path.lineTo(x12, y9);
		path.lineTo(getFrame().getSize().getWidth() / 2.0, 0.0);
		path.lineTo(x13, y9);
		path.lineTo(x7, y4);
		path.lineTo(x14, y10);
		path.lineTo(x6, y5);
		path.lineTo(getFrame().getSize().getWidth() / 2.0, y11);
		path.lineTo(x5, y5);
		path.lineTo(x11, y10);
		path.closePath();

		// The bounds take x11/x14 horizontally and y9 down to y11 vertically.
		path.setBounds(new RectF(x11, y9, x14, y11));

		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjs)
	{
		adjs.put("adj", 19098.0);
		adjs.put("hf", 105146.0);
		adjs.put("vf", 110557.0);
	}
}
