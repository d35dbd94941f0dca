/*
 * Produces four closed figures, one touching each frame corner, all sized by t0. buildPath derives
 * t0 from width and height through ratioOf and mulDiv. It reads no adjustment values, and
 * applyDefaults defines none.
 */
package com.aspose.slides.internal.geometry2;

public class SunGeometry2 extends PresetGeometry
{
	public SunGeometry2(ShapeFrame frame)
	{
		super(frame);
	}

	@Override
	public PathGeometry buildPath()
	{
		double t0 = GeometryMath.mulDiv(
			1,
			GeometryMath.ratioOf(getFrame().getOptions().getWidth(), getFrame().getOptions().getHeight(), 0),
			20);
		// t1 and t2 set the start of the lower-left figure and the upper-left x of the lower-right
		// figure, and they also serve as the far bounds corner.
		double t1 = GeometryMath.addSub(0, getFrame().getOptions().getHeight(), t0);
		double t2 = GeometryMath.addSub(0, getFrame().getOptions().getWidth(), t0);

		PathGeometry g = new PathGeometry(getFrame());
		g.addSegment(getFrame().getOptions().getWidth(), getFrame().getOptions().getHeight(), 0, false, true);
		// Each figure touches its own corner: (0,0) here, then (0,height), (width,0) and
		// (width,height). Each uses quadTo with t0 for both size arguments and a different third
		// argument.
		g.moveTo(0, 0);
		g.lineTo(t0, 0);
		g.quadTo(t0, t0, 0, 5400000);
		g.closePath();
		g.addSegment(getFrame().getOptions().getWidth(), getFrame().getOptions().getHeight(), 0, false, true);
		g.moveTo(0, t1);
		g.quadTo(t0, t0, 16200000, 5400000);
		g.lineTo(0, getFrame().getOptions().getHeight());
		g.closePath();
		g.addSegment(getFrame().getOptions().getWidth(), getFrame().getOptions().getHeight(), 0, false, true);
		g.moveTo(getFrame().getOptions().getWidth(), 0);
		g.lineTo(getFrame().getOptions().getWidth(), t0);
		g.quadTo(t0, t0, 5400000, 5400000);
		g.closePath();
		g.addSegment(getFrame().getOptions().getWidth(), getFrame().getOptions().getHeight(), 0, false, true);
		g.moveTo(t2, getFrame().getOptions().getHeight());
		g.quadTo(t0, t0, 10800000, 5400000);
		g.lineTo(getFrame().getOptions().getWidth(), getFrame().getOptions().getHeight());
		g.closePath();
		g.setBounds(new Rectangle(t0, t0, t2, t1));

		return g;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues avList)
	{

	}
}
