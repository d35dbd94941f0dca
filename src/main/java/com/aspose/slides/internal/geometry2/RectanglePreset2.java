package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

/**
 * "Beginning" action button: the frame rectangle with a triangle pointing left to a bar, centred,
 * the icon's half-size 3/8 of the shorter side. Four groups: rectangle and icon filled, the icon
 * darkened, the icon outlined, the rectangle outlined.
 */
public class RectanglePreset2 extends PresetGeometry
{
	public RectanglePreset2(ShapeContext owner)
	{
		super(owner);
	}

	@Override
	public PathGeometry buildPath()
	{
		double w = getOwner().getSize().getWidth();
		double h = getOwner().getSize().getHeight();
		double ss = MathUtil.min(w, h);
		double dx2 = GeometryMath.mulDiv(ss, 3.0, 8.0);
		double g9 = GeometryMath.addSub(h / 2.0, 0.0, dx2);
		double g10 = GeometryMath.addSub(h / 2.0, dx2, 0.0);
		double g11 = GeometryMath.addSub(w / 2.0, 0.0, dx2);
		double g12 = GeometryMath.addSub(w / 2.0, dx2, 0.0);
		double g13 = GeometryMath.mulDiv(ss, 3.0, 4.0);
		double g14 = GeometryMath.mulDiv(g13, 1.0, 8.0);
		double g15 = GeometryMath.mulDiv(g13, 1.0, 4.0);
		// The bar spans g11..g16, and the triangle's tip sits at g17, just right of it.
		double g16 = GeometryMath.addSub(g11, g14, 0.0);
		double g17 = GeometryMath.addSub(g11, g15, 0.0);

		PathGeometry path = new PathGeometry(getOwner());
		path.addSegment(w, h, 0, false, false);
		addFrame(path, w, h);
		addIcon(path, g9, g10, g11, g12, g16, g17, h);

		path.addSegment(w, h, 1, false, false);
		addIcon(path, g9, g10, g11, g12, g16, g17, h);

		path.addSegment(w, h, 5, false, true);
		addIcon(path, g9, g10, g11, g12, g16, g17, h);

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

	private static void addIcon(PathGeometry path, double g9, double g10, double g11, double g12, double g16, double g17, double h)
	{
		path.moveTo(g17, h / 2.0);
		path.lineTo(g12, g9);
		path.lineTo(g12, g10);
		path.closePath();
		path.moveTo(g16, g9);
		path.lineTo(g11, g9);
		path.lineTo(g11, g10);
		path.lineTo(g16, g10);
		path.closePath();
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues values)
	{
		// The button has no adjust values.
	}
}
