/*
 * Draws one closed outline. applyDefaults gives "adj" a default of 25000, and buildPath passes it
 * through pinValue with limits 0 and 50000, then combines it with the shorter frame side into a2.
 * It derives g4 and g5 from width and height with a2 through addSub. Every vertex has x in {0, a2,
 * g4, width} and y in {0, a2, g5, height}.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Closed twelve-vertex outline whose arm positions depend on "adj" and on the shorter frame side.
 */
public class MoonGeometry2 extends PresetGeometry
{
	public MoonGeometry2(ShapeFrame frame)
	{
		super(frame);
	}

	@Override
	public PathGeometry buildPath()
	{
		double adj = GeometryMath.pinValue(0, getAdjustments().getValue("adj"), 50000);
		double a2 = GeometryMath.mulDiv(
			Math.min(getFrame().getOptions().getHeight(), getFrame().getOptions().getWidth()),
			adj,
			100000);
		double g4 = GeometryMath.addSub(getFrame().getOptions().getWidth(), 0, a2);
		double g5 = GeometryMath.addSub(getFrame().getOptions().getHeight(), 0, a2);
		// minorX comes from width and height only and is the first argument of each ifElse, which
		// chooses each of l1, t1, l2, t2 from two candidates.
		double minorX = GeometryMath.addSub(getFrame().getOptions().getWidth(), 0, getFrame().getOptions().getHeight());
		double l1 = GeometryMath.ifElse(minorX, 0, a2);
		double t1 = GeometryMath.ifElse(minorX, getFrame().getOptions().getWidth(), g4);
		double l2 = GeometryMath.ifElse(minorX, a2, 0);
		double t2 = GeometryMath.ifElse(minorX, g5, getFrame().getOptions().getHeight());

		PathGeometry g = new PathGeometry(getFrame());
		g.addSegment(getFrame().getOptions().getWidth(), getFrame().getOptions().getHeight(), 0, false, true);
		g.moveTo(0, a2);
		g.lineTo(a2, a2);
		g.lineTo(a2, 0);
		g.lineTo(g4, 0);
		g.lineTo(g4, a2);
		g.lineTo(getFrame().getOptions().getWidth(), a2);
		g.lineTo(getFrame().getOptions().getWidth(), g5);
		g.lineTo(g4, g5);
		g.lineTo(g4, getFrame().getOptions().getHeight());
		g.lineTo(a2, getFrame().getOptions().getHeight());
		g.lineTo(a2, g5);
		g.lineTo(0, g5);
		g.closePath();
		g.setBounds(new Rectangle(l1, l2, t1, t2));

		return g;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues avList)
	{
		avList.define("adj", 25000);
	}
}
