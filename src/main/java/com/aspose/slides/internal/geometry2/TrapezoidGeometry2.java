/*
 * Builds an open stepped polyline from (0, 0) to the corner at the full horizontal and vertical
 * extents. Two adjust values place the step, read as 100000ths of the horizontal extent (adj1) and
 * the vertical extent (adj2). The bounds are the whole frame.
 */
package com.aspose.slides.internal.geometry2;

public class TrapezoidGeometry2 extends PresetGeometry
{
	public TrapezoidGeometry2(ShapeContext context)
	{
		super(context);
	}

	@Override
	public PathGeometry buildPath()
	{
		double adj1 = getAdjustValues().getValue("adj1");
		adj1 = GeometryMath.mulDiv(getFrame().getSize().getOrigin(), adj1, 100000.0);
		GeometryMath.setRange(adj1, getFrame().getSize().getOrigin(), 2.0f);

		double adj2 = getAdjustValues().getValue("adj2");
		adj2 = GeometryMath.mulDiv(getFrame().getSize().getSize(), adj2, 100000.0);
		GeometryMath.setRange(0, adj2, 2.0f);

		PathGeometry geometry = new PathGeometry(getFrame());
		geometry.addSegment(getFrame().getSize().getOrigin(), getFrame().getSize().getSize(), 5, false, true);
		geometry.moveTo(0,0);
		// The path goes right to (adj1, 0), down to (adj1, adj2), across to the far edge at height
		// adj2, then down to the far corner. On a 21600 square frame with the defaults of 50000,
		// the step corner is (10800, 10800).
		geometry.lineTo(adj1, 0);
		geometry.lineTo(adj1, adj2);
		geometry.lineTo(getFrame().getSize().getOrigin(), adj2);
		geometry.lineTo(getFrame().getSize().getOrigin(), getFrame().getSize().getSize());
		geometry.setBounds(new Rectangle(0, 0, getFrame().getSize().getOrigin(), getFrame().getSize().getSize()));

		return geometry;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjustValues)
	{
		adjustValues.put("adj1", 50000.0f);
		adjustValues.put("adj2", 50000.0f);
	}
}
