/*
 * Draws one open curve from the top-left to the bottom-right corner of the frame as four chained
 * cubic steps, each starting where the previous one ended. Stored adj1 and adj3 place two x
 * positions across the width and adj2 places one y across the height. Every control point is an
 * average of neighbouring coordinates.
 */
package com.aspose.slides.internal.geometry2;

public class FourHandlePreset extends PresetGeometry
{
	public FourHandlePreset(ShapeContext context)
	{
		super(context);
	}

	@Override
	public PathGeometry buildPath()
	{
		// Local names are offset from the stored keys: adj0 comes from "adj1", adj2 from "adj3",
		// and adj1 below from "adj2". Keep this mapping in mind when editing.
		double adj0 = GeometryMath.multiplyDiv(this.getContext().getFrame().width(), this.getAdjustValues().get("adj1"), 100000.0);
		double adj2 = GeometryMath.multiplyDiv(this.getContext().getFrame().width(), this.getAdjustValues().get("adj3"), 100000.0);
		double r45 = GeometryMath.average(adj0, adj2, 2.0);
		double x0 = GeometryMath.average(0.0, adj0, 2.0);
		double x1 = GeometryMath.average(adj0, r45, 2.0);
		double x3 = GeometryMath.average(adj2, r45, 2.0);
		double x7 = GeometryMath.average(adj2, this.getContext().getFrame().width(), 2.0);
		double adj1 = GeometryMath.multiplyDiv(this.getContext().getFrame().height(), this.getAdjustValues().get("adj2"), 100000.0);
		double r315 = GeometryMath.average(0.0, adj1, 2.0);
		double y0 = GeometryMath.average(0.0, r315, 2.0);
		double y1 = GeometryMath.average(r315, adj1, 2.0);
		double y2 = GeometryMath.average(this.getContext().getFrame().height(), adj1, 2.0);
		double y3 = GeometryMath.average(y2, adj1, 2.0);
		double y5 = GeometryMath.average(y2, this.getContext().getFrame().height(), 2.0);

		PathGeometry path = new PathGeometry(this.getContext());
		// With no closePath the curve stays open; its joints are (adj0, r315), (r45, adj1) and
		// (adj2, y2).
		path.addSegment(this.getContext().getFrame().width(), this.getContext().getFrame().height(), 5, false, true);
		path.moveTo(0.0, 0.0);
		path.cubicToPoints(new Point2D(x0, 0.0), new Point2D(adj0, y0), new Point2D(adj0, r315));
		path.cubicToPoints(new Point2D(adj0, y1), new Point2D(x1, adj1), new Point2D(r45, adj1));
		path.cubicToPoints(new Point2D(x3, adj1), new Point2D(adj2, y3), new Point2D(adj2, y2));
		path.cubicToPoints(new Point2D(adj2, y5), new Point2D(x7, this.getContext().getFrame().height()), new Point2D(this.getContext().getFrame().width(), this.getContext().getFrame().height()));
		path.setBounds(new Rectangle(0.0, 0.0, this.getContext().getFrame().width(), this.getContext().getFrame().height()));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjust)
	{
		adjust.add("adj1", 50000.0);
		adjust.add("adj2", 50000.0);
		adjust.add("adj3", 50000.0);
	}
}
