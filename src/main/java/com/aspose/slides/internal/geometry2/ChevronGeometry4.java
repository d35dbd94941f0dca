/*
 * applyDefaults sets "adj" to 16667, and buildPath reads it back through getAdjustments and passes
 * it through pinValue with limits 0 and 50000. buildPath then combines it with the shorter of
 * width and height through mulDiv to get t0, from which t1, t2 and t3 follow.
 */
package com.aspose.slides.internal.geometry2;

/**
 * Closed five-point outline whose notch depth depends on "adj" and on the shorter frame side.
 */
public class ChevronGeometry4 extends PresetGeometry
{
	public ChevronGeometry4(ShapeFrame frame)
	{
		super(frame);
	}

	@Override
	public PathGeometry buildPath()
	{
		double adj = GeometryMath.pinValue(0, getAdjustments().getValue("adj"), 50000);
		double t0 = GeometryMath.mulDiv(
			com.aspose.slides.ms.System.MathUtil.min(getFrame().getOptions().getHeight(), getFrame().getOptions().getWidth()),
			adj,
			100000);
		double t1 = GeometryMath.addSub(getFrame().getOptions().getWidth(), 0, t0);
		double t2 = GeometryMath.mulDiv(t0, 1, 2);
		double t3 = GeometryMath.addDiv(t1, getFrame().getOptions().getWidth(), 2);

		PathGeometry g = new PathGeometry(getFrame());
		g.addSegment(getFrame().getOptions().getWidth(), getFrame().getOptions().getHeight(), 0, false, true);
		g.moveTo(0, 0);
		g.lineTo(t1, 0);
		// The outline runs (0,0), (t1,0), (width,t0), (width,height), (0,height), so t1 and t0 fix
		// where the edge from the top side to the right side starts and ends.
		g.lineTo(getFrame().getOptions().getWidth(), t0);
		g.lineTo(getFrame().getOptions().getWidth(), getFrame().getOptions().getHeight());
		g.lineTo(0, getFrame().getOptions().getHeight());
		g.closePath();
		// Both t2 and t3 derive from t0 or t1, so the bounds box also moves with "adj".
		g.setBounds(new Rectangle(0, t2, t3, getFrame().getOptions().getHeight()));

		return g;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues avList)
	{
		avList.define("adj", 16667);
	}
}
