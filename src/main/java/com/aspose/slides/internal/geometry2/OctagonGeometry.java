/*
 * Builds a full-frame rectangle plus a separate open polyline through four adjustable points. The
 * eight adjust values work in pairs: odd ones are scaled by the vertical extent and even ones by
 * the horizontal, giving the points (adj2, adj1) through (adj8, adj7). Some default points fall
 * outside the frame.
 */
package com.aspose.slides.internal.geometry2;

public class OctagonGeometry extends PresetGeometry
{
	public OctagonGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public PathGeometry buildPath()
	{
		double adj1 = getAdjustValues().getValue("adj1");
		double adj2 = getAdjustValues().getValue("adj2");
		double adj3 = getAdjustValues().getValue("adj3");
		double adj4 = getAdjustValues().getValue("adj4");
		double adj5 = getAdjustValues().getValue("adj5");
		double adj6 = getAdjustValues().getValue("adj6");
		double adj7 = getAdjustValues().getValue("adj7");
		double adj8 = getAdjustValues().getValue("adj8");

		// Each value is taken as 100000ths of its extent. On a 21600 square frame, the default
		// adj2 of -8333 gives x ≈ -1800, left of the frame, and adj7 of 112963 gives y ≈ 24400,
		// beyond the full height.
		adj1 = GeometryMath.mulDiv(getFrame().getSize().getSize(), adj1, 100000.0);
		adj2 = GeometryMath.mulDiv(getFrame().getSize().getOrigin(), adj2, 100000.0);
		adj3 = GeometryMath.mulDiv(getFrame().getSize().getSize(), adj3, 100000.0);
		adj4 = GeometryMath.mulDiv(getFrame().getSize().getOrigin(), adj4, 100000.0);
		adj5 = GeometryMath.mulDiv(getFrame().getSize().getSize(), adj5, 100000.0);
		adj6 = GeometryMath.mulDiv(getFrame().getSize().getOrigin(), adj6, 100000.0);
		adj7 = GeometryMath.mulDiv(getFrame().getSize().getSize(), adj7, 100000.0);
		adj8 = GeometryMath.mulDiv(getFrame().getSize().getOrigin(), adj8, 100000.0);
		PathGeometry geometry = new PathGeometry(getFrame());
		// This mode 0 segment is a closed rectangle over the whole frame.
		geometry.addSegment(getFrame().getSize().getOrigin(), getFrame().getSize().getSize(), 0, false, true);
		geometry.moveTo(0,0);
		geometry.lineTo(getFrame().getSize().getOrigin(), 0);
		geometry.lineTo(getFrame().getSize().getOrigin(), getFrame().getSize().getSize());
		geometry.lineTo(0, getFrame().getSize().getSize());
		geometry.closePath();
		// This mode 5 segment has three lines joining the four adjusted points in order, with no
		// closePath.
		geometry.addSegment(getFrame().getSize().getOrigin(), getFrame().getSize().getSize(), 5, false, true);
		geometry.moveTo(adj2, adj1);
		geometry.lineTo(adj4, adj3);
		geometry.lineTo(adj6, adj5);
		geometry.lineTo(adj8, adj7);
		// The bounds are the whole frame even when the polyline reaches outside it.
		geometry.setBounds(new Rectangle(0, 0, getFrame().getSize().getOrigin(), getFrame().getSize().getSize()));

		return geometry;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjustValues)
	{
		adjustValues.put("adj1", 18750.0f);
		adjustValues.put("adj2", -8333.0f);
		adjustValues.put("adj3", 18750.0f);
		adjustValues.put("adj4", -16667.0f);
		adjustValues.put("adj5", 100000.0f);
		adjustValues.put("adj6", -16667.0f);
		adjustValues.put("adj7", 112963.0f);
		adjustValues.put("adj8", -8333.0f);
	}
}
