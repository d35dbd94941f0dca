/*
 * Adjustable shape reporting type 40 with a single adjustment, "adj", which defaults to 44444.
 * copy and cloneT produce a new instance carrying that value, and buildPath turns it into a
 * two-figure PathGeometry2 sized by the frame.
 */
package com.aspose.slides.internal.geometry2;

public class BlockArcGeometry extends AdjustableShapeBase
{
	@Override
	public Object cloneT()
	{
		return copy();
	}

	@Override
	public int getShapeType()
	{
		return 40;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues avList)
	{
		avList.define("adj", 44444);
	}

	@Override
	public GeometryBase2 copy()
	{
		BlockArcGeometry blockArcGeometry = new BlockArcGeometry();
		// Only "adj" is carried over; nothing else is set on the new instance here.
		blockArcGeometry.getAdjustments().setValue("adj", getAdjustments().getValue("adj"));
		return blockArcGeometry;
	}

	@Override
	public PathGeometry2 buildPath()
	{
		// The raw adjustment passes through pinValue with limits 28570 and 100000, then is
		// combined with the frame height and 100000 through mulDiv, so adj depends on both.
		double adj = GeometryMath.mulDiv(GeometryMath.pinValue(28570, getAdjustments().getValue("adj"), 100000), getFrame().getOptions().getHeight(), 100000);
		double t1 = GeometryMath.addSub(0, adj, 0);
		double t2 = GeometryMath.mulDiv(GeometryMath.addSub(getFrame().getOptions().getHeight(), 0, adj), 1, 4);
		double t3 = GeometryMath.addSub(0, t2, 0);

		PathGeometry2 g = new PathGeometry2(
							getFrame().getOptions().getWidth(),
							getFrame().getOptions().getHeight(),
							0,
							false,
							true);
		g.startFigure();
		g.addPoint(0, 0);
		g.moveTo(getFrame().getOptions().getWidth(), t3);
		g.startFigure();
		g.addPoint(0, t1);
		g.moveTo(getFrame().getOptions().getWidth(), getFrame().getOptions().getHeight());
		return g;
	}
}
