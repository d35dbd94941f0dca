/*
 * Builds a closed sixteen-point star centred in the frame, with eight tips alternating with eight
 * notches. The tips are the four edge midpoints plus four diagonal points, made by projecting half
 * the frame size with one angle constant. The notches lie on a smaller ellipse scaled by "adj",
 * which goes through pin with 0 and 50000 and is seeded by applyDefaults. Two ratio constants are
 * applied on each axis. The bounds are the box through the outermost notches.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry2.GeometryMath.AdjustValues;

public class Star extends PresetGeometry
{
	public Star(ShapeContext context)
	{
		super(context);
	}

	@Override
	public PathGeometry buildPath()
	{
		// Vars
		double adj = GeometryMath.pin(0, getAdjustValues().get("adj"), 50000);
		// x1 and y1 share one angle constant, so the four diagonal tips at x2/x3 and y2/y3 sit
		// symmetric about the centre.
		double x1 = GeometryMath.cos(getFrame().getSize().getWidth() / 2.0, 2700000);
		double x2 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, 0, x1);
		double x3 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, x1, 0);
		double y1 = GeometryMath.sin(getFrame().getSize().getHeight() / 2.0, 2700000);
		double y2 = GeometryMath.addSub(getFrame().getSize().getHeight() / 2.0, 0, y1);
		double y3 = GeometryMath.addSub(getFrame().getSize().getHeight() / 2.0, y1, 0);

		// Inner points
		double innerX = GeometryMath.mulDiv(getFrame().getSize().getWidth() / 2.0, adj, 50000);
		double innerY = GeometryMath.mulDiv(getFrame().getSize().getHeight() / 2.0, adj, 50000);
		double dx1 = GeometryMath.mulDiv(innerX, 92388, 100000);
		double dx2 = GeometryMath.mulDiv(innerX, 38268, 100000);
		double dy1 = GeometryMath.mulDiv(innerY, 92388, 100000);
		double dy2 = GeometryMath.mulDiv(innerY, 38268, 100000);
		// x4..x7 and y4..y7 run from left or top to right or bottom and mirror about the centre.
		// Combining them gives the eight notch positions.
		double x4 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, 0, dx1);
		double x5 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, 0, dx2);
		double x6 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, dx2, 0);
		double x7 = GeometryMath.addSub(getFrame().getSize().getWidth() / 2.0, dx1, 0);
		double y4 = GeometryMath.addSub(getFrame().getSize().getHeight() / 2.0, 0, dy1);
		double y5 = GeometryMath.addSub(getFrame().getSize().getHeight() / 2.0, 0, dy2);
		double y6 = GeometryMath.addSub(getFrame().getSize().getHeight() / 2.0, dy2, 0);
		double y7 = GeometryMath.addSub(getFrame().getSize().getHeight() / 2.0, dy1, 0);
		GeometryMath.addSub(getFrame().getSize().getHeight() / 2.0, 0, innerY);

		// Path
		PathGeometry path = new PathGeometry(getFrame());
		
		path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
		
		// Starts at the left tip and runs clockwise with one notch between each pair of tips. The
		// half after the right tip mirrors the first half vertically.
		path.moveTo(0, getFrame().getSize().getHeight() / 2.0);
		path.lineTo(x4, y5);
		path.lineTo(x2, y2);
		path.lineTo(x5, y4);
		path.lineTo(getFrame().getSize().getWidth() / 2.0, 0);
		path.lineTo(x6, y4);
		path.lineTo(x3, y2);
		path.lineTo(x7, y5);

		path.lineTo(getFrame().getSize().getWidth(), getFrame().getSize().getHeight() / 2.0);
		path.lineTo(x7, y6);
		path.lineTo(x3, y3);
		path.lineTo(x6, y7);
		path.lineTo(getFrame().getSize().getWidth() / 2.0, getFrame().getSize().getHeight());
		path.lineTo(x5, y7);
		path.lineTo(x2, y3);
		path.lineTo(x4, y6);
		path.closePath();

		// x4/x7 and y4/y7 are the farthest notch coordinates, so this box encloses every notch but
		// not the tips.
		path.setBounds(new RectF(x4, y4, x7, y7));

		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjs)
	{
		adjs.put("adj", 37500.0);
	}
}
