/*
 * Draws a single open cubic curve from the top-left to the bottom-right frame corner; it has no
 * adjust values, so its shape depends only on the frame size.
 */
package com.aspose.slides.internal.geometry2;

public class RectPreset extends PresetGeometry
{
	public RectPreset(ShapeContext context)
	{
		super(context);
	}

	@Override
	public PathGeometry buildPath()
	{
		PathGeometry path = new PathGeometry(this.getContext());
		path.addSegment(this.getContext().getFrame().width(), this.getContext().getFrame().height(), 5, false, true);
		path.moveTo(0.0, 0.0);
		// For a 200 by 100 frame the control points are (100, 0) and (200, 50) and the end is
		// (200, 100).
		path.cubicToPoints(new Point2D(this.getContext().getFrame().width() / 2, 0.0), 
		new Point2D(this.getContext().getFrame().width(), this.getContext().getFrame().height() / 2), 
		new Point2D(this.getContext().getFrame().width(), this.getContext().getFrame().height()));
		path.setBounds(new Rectangle(0.0, 0.0, this.getContext().getFrame().width(), this.getContext().getFrame().height()));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjust)
	{
	}
}
