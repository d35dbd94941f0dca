/*
 * Builds a closed twelve-point polygon centred in the frame from the adjust value "adj", which
 * goes through pin with 0 and 50000, and a horizontal factor "hf". applyDefaults seeds both. hf
 * scales half the width into x1, from which the left and right points x2/x3 and the inner offsets
 * y2/y3 follow. adj also scales half the height into x5 and then x6. The points mirror about the
 * frame centre on both axes.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry2.GeometryMath.AdjustValues;

public class CurvedRibbon extends PresetGeometry
{
	public CurvedRibbon(ShapeContext context)
	{
		super(context);
	}

	@Override
	public PathGeometry buildPath()
	{
		// Vars
		double adj = GeometryMath.pin(0, getAdjustValues().get("adj"), 50000);
		// The names mix axes: y2 to y7 are horizontal positions, and x4 to x6 are vertical ones,
		// as their use in lineTo shows.
		double x1 = GeometryMath.mulDiv(getFrame().getSize().getWidth() / 2.0, getAdjustValues().get("hf"), 100000);
		double y1 = GeometryMath.cos(x1, 1800000);
		double x2 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, 0, y1);
		double x3 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, y1, 0);
		// x4 is half the height plus a quarter of it. It is the lower counterpart of the height/4
		// level used by the first and fifth points.
		double x4 = GeometryMath.addSub(getFrame().getSize().getHeight() / 2.0, getFrame().getSize().getHeight() / 4.0, 0);

		double y2 = GeometryMath.mulDiv(x1, adj, 50000);
		double x5 = GeometryMath.mulDiv(getFrame().getSize().getHeight() / 2.0, adj, 50000);
		// y3 is half of y2 (mulDiv with 1 and 2), which puts y5/y6 halfway between the centre and
		// the y4/y7 extremes.
		double y3 = GeometryMath.mulDiv(y2, 1.0, 2.0);

		double y4 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, 0, y2);
		double y5 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, 0, y3);
		double y6 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, y3, 0);
		double y7 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, y2, 0);
		double x6 = GeometryMath.sin(x5, 3600000);

		double y8 = GeometryMath.addSub(getFrame().getSize().getHeight() / 2.0, 0, x6);
		double y9 = GeometryMath.addSub(getFrame().getSize().getHeight() / 2.0, x6, 0);
		double x7 = GeometryMath.addSub(getFrame().getSize().getHeight() / 2.0, 0, x5);

		// Path
		PathGeometry path = new PathGeometry(getFrame());

		path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
		// The outline starts on the left at a quarter of the height and runs clockwise. It touches
		// the top centre, descends through mirrored points on the right to the bottom centre, and
		// climbs the left back to (y4, h/2).
		path.moveTo(x2, getFrame().getSize().getHeight() / 4.0);
		path.lineTo(y5, y8);
		path.lineTo(getFrame().getSize().getWidth() / 2.0, 0.0);
		path.lineTo(y6, y8);
		path.lineTo(x3, getFrame().getSize().getHeight() / 4.0);
		path.lineTo(y7, getFrame().getSize().getHeight() / 2.0);
		path.lineTo(x3, x4);
		path.lineTo(y6, y9);
		path.lineTo(getFrame().getSize().getWidth() / 2.0, getFrame().getSize().getHeight());
		path.lineTo(y5, y9);
		path.lineTo(x2, x4);
		path.lineTo(y4, getFrame().getSize().getHeight() / 2.0);
		path.closePath();


		// The bounds use y4/y7 horizontally and y8/y9 vertically, an inner box rather than the
		// frame.
		path.setBounds(new RectF(y4, y8, y7, y9));


		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjs)
	{
		adjs.put("adj", 28868.0);
		adjs.put("hf", 115470.0);
	}
}
