package com.aspose.slides.internal.geometry2;

/**
 * Ellipse filling the frame, drawn as four quarter arcs from the middle of the left edge. The
 * text box is the rectangle inscribed at 45 degrees.
 */
public class PresetVariant35 extends PresetGeometry
{
	public PresetVariant35(ShapeContext owner)
	{
		super(owner);
	}

	@Override
	public PathGeometry buildPath()
	{
		double w = getOwner().getSize().getWidth();
		double h = getOwner().getSize().getHeight();
		double idx = GeometryMath.cos(w / 2.0, 2700000.0);
		double idy = GeometryMath.sin(h / 2.0, 2700000.0);

		PathGeometry path = new PathGeometry(getOwner());
		path.addSegment(w, h, 0, false, true);
		path.moveTo(0.0, h / 2.0);
		// Arcs take the height radius first, then the width radius.
		path.arcTo(h / 2.0, w / 2.0, 10800000.0, 5400000.0);
		path.arcTo(h / 2.0, w / 2.0, 16200000.0, 5400000.0);
		path.arcTo(h / 2.0, w / 2.0, 0.0, 5400000.0);
		path.arcTo(h / 2.0, w / 2.0, 5400000.0, 5400000.0);
		path.closePath();
		path.setBounds(new Rectangle(w / 2.0 - idx, h / 2.0 - idy, w / 2.0 + idx, h / 2.0 + idy));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues values)
	{
		// The ellipse has no adjust values.
	}
}
