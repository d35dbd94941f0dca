/*
 * Builds an open two-line path along the top edge and down the edge at the full horizontal extent,
 * as one mode 5 segment, with the whole frame as bounds.
 */
package com.aspose.slides.internal.geometry2;

public class RectangleGeometry2 extends PresetGeometry
{
	public RectangleGeometry2(ShapeContext context)
	{
		super(context);
	}

	/**
	 * Empty because buildPath reads no adjust values.
	 */
	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjustValues)
	{
	}

	@Override
	public PathGeometry buildPath()
	{
		PathGeometry pathGeometry = new PathGeometry(getFrame());
		pathGeometry.addSegment(getFrame().getSize().getOrigin(), getFrame().getSize().getSize(), 5, false, true);
		pathGeometry.moveTo(0, 0);
		pathGeometry.lineTo(getFrame().getSize().getOrigin(), 0);
		pathGeometry.lineTo(getFrame().getSize().getOrigin(), getFrame().getSize().getSize());
		pathGeometry.setBounds(new Rectangle(0, 0, getFrame().getSize().getOrigin(), getFrame().getSize().getSize()));

		return pathGeometry;
	}
}
