/*
 * Builds an open polyline of three lines: along the top to x = adj1, down the frame's full height,
 * then across to the far corner. The bounds equal the frame.
 */
package com.aspose.slides.internal.geometry2;

public class TriangleGeometry3 extends PresetGeometry
{
	public TriangleGeometry3(ShapeContext context)
	{
		super(context);
	}

	@Override
	public PathGeometry buildPath()
	{
		double adj1 = getAdjustValues().getValue("adj1");
		// adj1 is in 100000ths of the horizontal extent, so the default of 50000 on a 21600-wide
		// frame puts the vertical line at x = 10800.
		adj1 = GeometryMath.mulDiv(getFrame().getSize().getOrigin(), adj1, 100000.0);
		PathGeometry geometry = new PathGeometry(getFrame());
		geometry.addSegment(getFrame().getSize().getOrigin(), getFrame().getSize().getSize(), 5, false, true);
		geometry.moveTo(0,0);
		geometry.lineTo(adj1, 0);
		geometry.lineTo(adj1, getFrame().getSize().getSize());
		geometry.lineTo(getFrame().getSize().getOrigin(), getFrame().getSize().getSize());
		geometry.setBounds(new Rectangle(0, 0, getFrame().getSize().getOrigin(), getFrame().getSize().getSize()));

		return geometry;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjustValues)
	{
		adjustValues.put("adj1", 50000.0f);
	}
}
