package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

/**
 * Trapezoid: the long side along the bottom edge, the top edge inset on both sides by "adj"
 * (100000ths of the shorter side), held so the insets never cross.
 */
public class PresetVariant8 extends PresetGeometry
{
	public PresetVariant8(ShapeContext owner)
	{
		super(owner);
	}

	@Override
	public PathGeometry buildPath()
	{
		double w = getOwner().getSize().getWidth();
		double h = getOwner().getSize().getHeight();
		double ss = MathUtil.min(w, h);
		double maxAdj = GeometryMath.mulDiv(50000.0, w, ss);
		double a = GeometryMath.pin(0.0, getAdjustValues().get("adj"), maxAdj);
		double x1 = GeometryMath.mulDiv(ss, a, 200000.0);
		double x2 = GeometryMath.mulDiv(ss, a, 100000.0);
		double x3 = GeometryMath.addSub(w, 0.0, x2);
		double il = GeometryMath.mulDiv(w / 3.0, a, maxAdj);
		double it = GeometryMath.mulDiv(h / 3.0, a, maxAdj);
		double ir = GeometryMath.addSub(w, 0.0, il);

		PathGeometry path = new PathGeometry(getOwner());
		path.addSegment(w, h, 0, false, true);
		path.moveTo(0.0, h);
		path.lineTo(x2, 0.0);
		path.lineTo(x3, 0.0);
		path.lineTo(w, h);
		path.closePath();
		// x1 (half the inset) is part of the shape's guides but places no point of the outline.
		path.setBounds(new Rectangle(il, it, ir, h));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues values)
	{
		values.add("adj", 25000.0);
	}
}
