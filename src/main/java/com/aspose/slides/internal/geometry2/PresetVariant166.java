package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

/**
 * "Back or previous" action button: the frame rectangle with a triangle pointing left, centred,
 * its half-size 3/8 of the shorter side. Four groups: rectangle and icon filled, the icon
 * darkened, the icon outlined, the rectangle outlined.
 */
public class PresetVariant166 extends PresetGeometry
{
	public PresetVariant166(ShapeContext owner)
	{
		super(owner);
	}

	@Override
	public PathGeometry buildPath()
	{
		double w = getOwner().getSize().getWidth();
		double h = getOwner().getSize().getHeight();
		double dx2 = GeometryMath.mulDiv(MathUtil.min(w, h), 3.0, 8.0);
		double g9 = GeometryMath.addSub(h / 2.0, 0.0, dx2);
		double g10 = GeometryMath.addSub(h / 2.0, dx2, 0.0);
		double g11 = GeometryMath.addSub(w / 2.0, 0.0, dx2);
		double g12 = GeometryMath.addSub(w / 2.0, dx2, 0.0);

		PathGeometry path = new PathGeometry(getOwner());
		path.addSegment(w, h, 0, false, false);
		addFrame(path, w, h);
		addIcon(path, g9, g10, g11, g12, h);

		path.addSegment(w, h, 1, false, false);
		addIcon(path, g9, g10, g11, g12, h);

		path.addSegment(w, h, 5, false, true);
		addIcon(path, g9, g10, g11, g12, h);

		path.addSegment(w, h, 5, false, true);
		addFrame(path, w, h);

		path.setBounds(new Rectangle(0.0, 0.0, w, h));
		return path;
	}

	private static void addFrame(PathGeometry path, double w, double h)
	{
		path.moveTo(0.0, 0.0);
		path.lineTo(w, 0.0);
		path.lineTo(w, h);
		path.lineTo(0.0, h);
		path.closePath();
	}

	private static void addIcon(PathGeometry path, double g9, double g10, double g11, double g12, double h)
	{
		path.moveTo(g11, h / 2.0);
		path.lineTo(g12, g9);
		path.lineTo(g12, g10);
		path.closePath();
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues values)
	{
		// The button has no adjust values.
	}
}
