/*
 * Builds a preset path from the frame size and four adjust values: a closed rectangle covering the
 * whole frame, then a separate figure holding one straight line whose two ends are placed by the
 * adjust values.
 */
package com.aspose.slides.internal.geometry2;

public class ArcPreset extends PresetGeometry
{
	public ArcPreset(ShapeContext context)
	{
		super(context);
	}

	@Override
	public PathGeometry buildPath()
	{
		// adj1 and adj3 go with the frame height and adj2 and adj4 with the width, so each
		// endpoint pairs a width-based x with a height-based y. None of the four is pinned, so the
		// line can fall outside the frame.
		double adjust1Value = GeometryMath.multiplyDiv(this.getContext().getFrame().height(), this.getAdjustValues().get("adj1"), 100000.0);
		double adjust2Value = GeometryMath.multiplyDiv(this.getContext().getFrame().width(), this.getAdjustValues().get("adj2"), 100000.0);
		double adjust3Value = GeometryMath.multiplyDiv(this.getContext().getFrame().height(), this.getAdjustValues().get("adj3"), 100000.0);
		double adjust4Value = GeometryMath.multiplyDiv(this.getContext().getFrame().width(), this.getAdjustValues().get("adj4"), 100000.0);

		PathGeometry path = new PathGeometry(this.getContext());
		path.addSegment(this.getContext().getFrame().width(), this.getContext().getFrame().height(), 0, false, true);
		path.moveTo(0.0, 0.0);
		path.lineTo(this.getContext().getFrame().width(), 0.0);
		path.lineTo(this.getContext().getFrame().width(), this.getContext().getFrame().height());
		path.lineTo(0.0, this.getContext().getFrame().height());
		path.closePath();
		
		path.addSegment(this.getContext().getFrame().width(), this.getContext().getFrame().height(), 5, false, true);
		path.moveTo(adjust2Value, adjust1Value);
		path.lineTo(adjust4Value, adjust3Value);

		path.setBounds(new Rectangle(0.0, 0.0, this.getContext().getFrame().width(), this.getContext().getFrame().height()));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjust)
	{
		adjust.add("adj1", 18750.0);
		adjust.add("adj2", -8333.0);
		adjust.add("adj3", 112500.0);
		adjust.add("adj4", -38333.0);
	}
}
