package com.aspose.slides.internal.geometry2;

/**
 * Isosceles triangle: the apex on the top edge at "adj" (100000ths of the width), the base along
 * the bottom edge.
 */
public class PresetVariant3 extends PresetGeometry
{
	public PresetVariant3(ShapeContext owner)
	{
		super(owner);
	}

	@Override
	public PathGeometry buildPath()
	{
		double w = getOwner().getSize().getWidth();
		double h = getOwner().getSize().getHeight();
		double a = GeometryMath.pin(0.0, getAdjustValues().get("adj"), 100000.0);
		double x1 = GeometryMath.mulDiv(w, a, 200000.0);
		double x2 = GeometryMath.mulDiv(w, a, 100000.0);
		double x3 = GeometryMath.addSub(x1, w / 2.0, 0.0);

		PathGeometry path = new PathGeometry(getOwner());
		path.addSegment(w, h, 0, false, true);
		path.moveTo(0.0, h);
		path.lineTo(x2, 0.0);
		path.lineTo(w, h);
		path.closePath();
		// The text box runs from halfway up the left side to halfway up the right side.
		path.setBounds(new Rectangle(x1, h / 2.0, x3, h));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues values)
	{
		values.add("adj", 50000.0);
	}
}
