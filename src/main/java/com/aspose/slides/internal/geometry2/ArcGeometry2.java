/*
 * Builds a preset outline from the frame width and height and one adjustment, "adj", which
 * applyDefaults sets to 4653. buildPath derives every coordinate from the frame size with
 * GeometryMath helpers. It then emits four groups of path calls into one PathGeometry, each headed
 * by addSegment with the frame size and a third argument of 0, 2, 5 and 5. Last, it sets bounds
 * from t13 to t16.
 */
package com.aspose.slides.internal.geometry2;

public class ArcGeometry2 extends PresetGeometry
{
	public ArcGeometry2(ShapeFrame frame)
	{
		super(frame);
	}

	@Override
	public PathGeometry buildPath()
	{
		// adj goes through pinValue with limits -4653 and 4653. It feeds only t7 and t9, so only
		// the vertices of the three-point polyline below depend on it.
		double adj = GeometryMath.pinValue(-4653, getAdjustments().getValue("adj"), 4653);
		double t1 = GeometryMath.mulDiv(getFrame().getOptions().getWidth(), 4969, 21699);
		double t2 = GeometryMath.mulDiv(getFrame().getOptions().getWidth(), 6215, 21600);
		double t3 = GeometryMath.mulDiv(getFrame().getOptions().getWidth(), 13135, 21600);
		double t4 = GeometryMath.mulDiv(getFrame().getOptions().getWidth(), 16640, 21600);
		double t5 = GeometryMath.mulDiv(getFrame().getOptions().getHeight(), 7570, 21600);
		double t6 = GeometryMath.mulDiv(getFrame().getOptions().getHeight(), 16515, 21600);
		double t7 = GeometryMath.mulDiv(getFrame().getOptions().getHeight(), adj, 100000);
		double t8 = GeometryMath.addSub(t6, 0, t7);
		double t9 = GeometryMath.mulDiv(getFrame().getOptions().getHeight(), adj, 50000);
		double t10 = GeometryMath.addSub(
			GeometryMath.addSub(t6, t7, 0), t9, 0);
		// t11 and t12 come from cos and sin of half the width and half the height, with a fixed
		// second argument; they are used only to place the bounds rectangle set at the end.
		double t11 = GeometryMath.cos(getFrame().getOptions().getWidth() / 2, 2700000);
		double t12 = GeometryMath.sin(getFrame().getOptions().getHeight() / 2, 2700000);
		double t13 = GeometryMath.addSub(getFrame().getOptions().getWidth() / 2, 0, t11);
		double t14 = GeometryMath.addSub(getFrame().getOptions().getWidth() / 2, t11, 0);
		double t15 = GeometryMath.addSub(getFrame().getOptions().getHeight() / 2, 0, t12);
		double t16 = GeometryMath.addSub(getFrame().getOptions().getHeight() / 2, t12, 0);
		double t17 = GeometryMath.mulDiv(getFrame().getOptions().getWidth(), 1125, 21600);
		double t18 = GeometryMath.mulDiv(getFrame().getOptions().getHeight(), 1125, 21600);

		PathGeometry g = new PathGeometry(getFrame());
		// The first and last groups issue the same moveTo, quadTo and closePath calls and differ
		// only in their addSegment arguments.
		g.addSegment(getFrame().getOptions().getWidth(), getFrame().getOptions().getHeight(), 0, false, false);
		g.moveTo(0, getFrame().getOptions().getHeight() / 2);
		g.quadTo(getFrame().getOptions().getHeight() / 2, getFrame().getOptions().getWidth() / 2, 10800000, 21600000);
		g.closePath();
		g.addSegment(getFrame().getOptions().getWidth(), getFrame().getOptions().getHeight(), 2, false, true);
		g.moveTo(t2, t5);
		// Both small figures pass t18 and t17 to quadTo and share the y start t5, so they differ
		// only in their x start, t2 versus t3.
		g.quadTo(t18, t17, 10800000, 21600000);
		g.moveTo(t3, t5);
		g.quadTo(t18, t17, 10800000, 21600000);
		g.addSegment(getFrame().getOptions().getWidth(), getFrame().getOptions().getHeight(), 5, false, true);
		// The polyline runs from (t1, t8) through (width/2, t10) to (t4, t8) and is left open,
		// with no closePath.
		g.moveTo(t1, t8);
		g.lineToPoints(
			new Point2D(getFrame().getOptions().getWidth() / 2, t10),
			new Point2D(t4, t8));
		g.addSegment(getFrame().getOptions().getWidth(), getFrame().getOptions().getHeight(), 5, false, true);
		g.moveTo(0, getFrame().getOptions().getHeight() / 2);
		g.quadTo(getFrame().getOptions().getHeight() / 2, getFrame().getOptions().getWidth() / 2, 10800000, 21600000);
		g.closePath();
		g.setBounds(new Rectangle(t13, t15, t14, t16));

		return g;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues avList)
	{
		avList.define("adj", 4653);
	}
}
