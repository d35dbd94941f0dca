package com.aspose.slides.internal.geometry2;

/**
 * Twenty-four-point star. The outer points lie on the frame's ellipse, 24 of them evenly spaced from
 * the middle of the left edge; the inner points lie halfway between them in angle, on a smaller
 * ellipse scaled by "adj" (50000 reaches the frame's ellipse).
 */
public class OctantShapeGeometry extends PresetGeometry
{
	private final int points;

	public OctantShapeGeometry(ShapeContext owner)
	{
		this(owner, 24);
	}

	/** A star of the given number of outer points (HexadecantShapeGeometry's 32). */
	protected OctantShapeGeometry(ShapeContext owner, int points)
	{
		super(owner);
		this.points = points;
	}

	@Override
	public PathGeometry buildPath()
	{
		double w = getOwner().getSize().getWidth();
		double h = getOwner().getSize().getHeight();
		double a = GeometryMath.pin(0.0, getAdjustValues().get("adj"), 50000.0);
		double iwd2 = GeometryMath.mulDiv(w / 2.0, a, 50000.0);
		double ihd2 = GeometryMath.mulDiv(h / 2.0, a, 50000.0);
		// Angles in 60000ths of a degree: one step from an outer point to the next.
		double step = 21600000.0 / points;

		PathGeometry path = new PathGeometry(getOwner());
		path.addSegment(w, h, 0, false, true);
		path.moveTo(0.0, h / 2.0);
		for (int i = 0; i < points; i++)
		{
			double outer = 10800000.0 + step * i;
			double inner = outer + step / 2.0;
			path.lineTo(w / 2.0 + GeometryMath.cos(iwd2, inner), h / 2.0 + GeometryMath.sin(ihd2, inner));
			if (i + 1 < points)
				path.lineTo(w / 2.0 + GeometryMath.cos(w / 2.0, outer + step), h / 2.0 + GeometryMath.sin(h / 2.0, outer + step));
		}
		path.closePath();
		// The text box is the rectangle inscribed in the inner ellipse at 45 degrees.
		double idx = GeometryMath.cos(iwd2, 2700000.0);
		double idy = GeometryMath.sin(ihd2, 2700000.0);
		path.setBounds(new Rectangle(w / 2.0 - idx, h / 2.0 - idy, w / 2.0 + idx, h / 2.0 + idy));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues values)
	{
		values.add("adj", 37500.0);
	}
}
