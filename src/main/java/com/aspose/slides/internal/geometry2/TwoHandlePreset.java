/*
 * Draws one open curve from the top-left to the bottom-right frame corner as two cubic steps
 * meeting at (adj0, height / 2), where adj0 scales the width by stored "adj1".
 */
package com.aspose.slides.internal.geometry2;

public class TwoHandlePreset extends PresetGeometry
{
	public TwoHandlePreset(ShapeContext context)
	{
		super(context);
	}

	@Override
	public PathGeometry buildPath()
	{
		double adj0 = GeometryMath.multiplyDiv(this.getContext().getFrame().width(), this.getAdjustValues().get("adj1"), 100000.0);
		double x0 = GeometryMath.average(0.0, adj0, 2.0);
		double x2 = GeometryMath.average(this.getContext().getFrame().width(), adj0, 2.0);
		double r180 = GeometryMath.multiplyDiv(this.getContext().getFrame().height(), 3.0, 4.0);

		PathGeometry path = new PathGeometry(this.getContext());
		path.addSegment(this.getContext().getFrame().width(), this.getContext().getFrame().height(), 5, false, true);
		path.moveTo(0.0, (double)0);
		// The height-based positions use plain division: for a height of 200, the first step's
		// second control sits at y 50 and the joint at y 100.
		path.cubicToPoints(new Point2D(x0, 0.0), new Point2D(adj0, this.getContext().getFrame().height() / 4.0), new Point2D(adj0, this.getContext().getFrame().height() / 2.0));
		path.cubicToPoints(new Point2D(adj0, r180), new Point2D(x2, this.getContext().getFrame().height()), new Point2D(this.getContext().getFrame().width(), this.getContext().getFrame().height()));
		path.setBounds(new Rectangle(0.0, 0.0, this.getContext().getFrame().width(), this.getContext().getFrame().height()));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjust)
	{
		adjust.add("adj1", 50000.0);
	}
}
