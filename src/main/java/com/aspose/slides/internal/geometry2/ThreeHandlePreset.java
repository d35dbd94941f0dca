/*
 * Draws one open curve from the top-left to the bottom-right frame corner as three chained cubic
 * steps. Stored "adj1" scales the width into the x value adj0, and stored "adj2" scales the height
 * into the y value adj1. The joints are (adj0, r270) and (x2, adj1), and the control points are
 * averages of neighbouring coordinates.
 */
package com.aspose.slides.internal.geometry2;

public class ThreeHandlePreset extends PresetGeometry
{
	public ThreeHandlePreset(ShapeContext context)
	{
		super(context);
	}

	@Override
	public PathGeometry buildPath()
	{
		double adj0 = GeometryMath.multiplyDiv(this.getContext().getFrame().width(), this.getAdjustValues().get("adj1"), 100000.0);
		double x0 = GeometryMath.average(0.0, adj0, 2.0);
		// x2 lies between adj0 and the width. It is the second joint's x and the value from which
		// x1 and x3 are averaged.
		double x2 = GeometryMath.average(this.getContext().getFrame().width(), adj0, 2.0);
		double x1 = GeometryMath.average(adj0, x2, 2.0);
		double x3 = GeometryMath.average(x2, this.getContext().getFrame().width(), 2.0);
		double adj1 = GeometryMath.multiplyDiv(this.getContext().getFrame().height(), this.getAdjustValues().get("adj2"), 100000.0);
		double r270 = GeometryMath.average(0.0, adj1, 2.0);
		double y0 = GeometryMath.average(0.0, r270, 2.0);
		double y1 = GeometryMath.average(r270, adj1, 2.0);
		double y2 = GeometryMath.average(this.getContext().getFrame().height(), adj1, 2.0);

		PathGeometry path = new PathGeometry(this.getContext());
		path.addSegment(this.getContext().getFrame().width(), this.getContext().getFrame().height(), 5, false, true);
		path.moveTo(0.0, (double)0);
		path.cubicToPoints(new Point2D(x0, 0.0), new Point2D(adj0, y0), new Point2D(adj0, r270));
		path.cubicToPoints(new Point2D(adj0, y1), new Point2D(x1, adj1), new Point2D(x2, adj1));
		path.cubicToPoints(new Point2D(x3, adj1), new Point2D(this.getContext().getFrame().width(), y2), new Point2D(this.getContext().getFrame().width(), this.getContext().getFrame().height()));
		path.setBounds(new Rectangle(0.0, 0.0, this.getContext().getFrame().width(), this.getContext().getFrame().height()));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjust)
	{
		adjust.add("adj1", 50000.0);
		adjust.add("adj2", 50000.0);
	}
}
