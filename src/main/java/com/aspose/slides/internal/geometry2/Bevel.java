/*
 * Builds the outline of a preset shape as a closed eight-point polygon inside the shape frame,
 * then sets a smaller rectangle as the path bounds. buildPath reads the "adj" adjust value, which
 * applyDefaults seeds with 12500, and derives offsets from half the frame width and height. The
 * points alternate between the four edge midpoints and four inner corners at x3/x4 and y3/y4.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry2.GeometryMath.AdjustValues;

public class Bevel extends PresetGeometry
{
	public Bevel(ShapeContext context)
	{
		super(context);
	}

	@Override
	public PathGeometry buildPath()
	{
		// Vars
		double adj = GeometryMath.pin(0, getAdjustValues().get("adj"), 50000);
		double x1 = GeometryMath.mulDiv(getFrame().getSize().getWidth() / 2.0, adj, 50000);
		double y1 = GeometryMath.mulDiv(getFrame().getSize().getHeight() / 2.0, adj, 50000);
		// x2 and y2 use the same angle constant, so the inner corners shift by matching fractions
		// of x1 and y1.
		double x2 = GeometryMath.cos(x1, 2700000);
		double y2 = GeometryMath.sin(y1, 2700000);

		// x3/x4 and y3/y4 are symmetric about the frame centre, with the offset subtracted for one
		// and added for the other, which keeps the polygon mirror-symmetric.
		double x3 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, 0, x2);
		double x4 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, x2, 0);
		double y3 = GeometryMath.addSub(getFrame().getSize().getHeight() / 2.0, 0, y2);
		double y4 = GeometryMath.addSub(getFrame().getSize().getHeight() / 2.0, y2, 0);
		double y5 = GeometryMath.addSub(getFrame().getSize().getHeight() / 2.0, 0, y1);

		// Path
		PathGeometry path = new PathGeometry(getFrame());

		path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
		// Starts at the left-edge midpoint and runs clockwise through the top, right and bottom
		// midpoints, visiting one inner corner between each pair.
		path.moveTo(0.0, getFrame().getSize().getHeight() / 2.0);
		path.lineTo(x3, y3);
		path.lineTo(getFrame().getSize().getWidth() / 2.0, 0.0);
		path.lineTo(x4, y3);
		path.lineTo(getFrame().getSize().getWidth(), getFrame().getSize().getHeight() / 2.0);
		path.lineTo(x4, y4);
		path.lineTo(getFrame().getSize().getWidth() / 2.0, getFrame().getSize().getHeight());
		path.lineTo(x3, y4);
		path.closePath();

		// The bounds are the inner rectangle through the four inner corners, not the whole frame.
		path.setBounds(new RectF(x3, y3, x4, y4));

		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjs)
	{
		adjs.put("adj", 12500.0);
	}
}
