/*
 * A pie shape (type 14) whose buildPath makes an inner arc and an outer arc. Both share an end
 * angle and a sweep derived from adj1, and adj2 sets the inner arc's size as a fraction of the
 * frame's half extents. copy builds a new PieGeometry and carries over adj1 and adj2, the only
 * values buildPath reads, and cloneT returns that copy. Angles are in 60000ths of a degree, so
 * 21600000 is a full turn.
 */
package com.aspose.slides.internal.geometry2;

public class PieGeometry extends AdjustableShapeBase
{
	@Override
	public Object cloneT()
	{
		return copy();
	}

	@Override
	public int getShapeType()
	{
		return 14;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjustValues)
	{
		adjustValues.put("adj1", 0.0f);
		adjustValues.put("adj2", 25000.0f);
	}

	@Override
	public GeometryBase2 copy()
	{
		// Any new adjust value read by buildPath must also be copied here, or clones will lose it.
		PieGeometry pie = new PieGeometry();
		pie.getAdjustValues().setValue("adj1", getAdjustValues().getValue("adj1"));
		pie.getAdjustValues().setValue("adj2", getAdjustValues().getValue("adj2"));
		return pie;
	}

	@Override
	public PathGeometry2 buildPath()
	{
		// adj1 is pinned to the range 0 to 21599999, just under a full turn, and becomes the start
		// angle; for example, 5400000 is 90°.
		double startAngle = GeometryMath.pinValue(0.0, getAdjustValues().getValue("adj1"), 2.1599999E07);
		// offsetAngle is 180° minus the start, and wrappedAngle is that plus a full turn; endAngle
		// takes one of them by the sign of -offsetAngle. With adj1 = 16200000 (270°) the two
		// candidates are -5400000 and 16200000.
		double offsetAngle = GeometryMath.addSub(1.08E07, 0.0, startAngle);
		double wrappedAngle = GeometryMath.addSub(3.24E07, 0.0, startAngle);
		double endAngle = GeometryMath.ifElse(GeometryMath.addSub(0.0, 0.0, offsetAngle), wrappedAngle, offsetAngle);
		double quarterOffset = GeometryMath.addSub(5.4E06, 0.0, startAngle);
		double threeQuarterOffset = GeometryMath.addSub(1.62E07, 0.0, startAngle);
		// sweep is the start minus endAngle, and sweepWrapped is that minus a full turn. The
		// nested ifElse tests endAngle, quarterOffset (90° minus start), offsetAngle and
		// threeQuarterOffset (270° minus start), with halfTurn, -10800000, as the alternative of
		// the outermost test.
		double sweep = GeometryMath.addSub(startAngle, 0.0, endAngle);
		double sweepWrapped = GeometryMath.addSub(sweep, 0.0, 2.16E07);
		double halfTurn = GeometryMath.addSub(0.0, 0.0, 1.08E07);
		double sweepAngle = GeometryMath.ifElse(endAngle,
				GeometryMath.ifElse(quarterOffset, sweep,
				GeometryMath.ifElse(offsetAngle, sweepWrapped, GeometryMath.ifElse(threeQuarterOffset, sweep, sweepWrapped))), halfTurn);

		// outer point at the end angle
		double outerSin = GeometryMath.sin(getFrame().getSize().getOrigin() / 2.0, endAngle);
		double outerCos = GeometryMath.cos(getFrame().getSize().getSize() / 2.0, endAngle);
		// cat2 and sat2 turn the end-angle sin/cos pair into x and y offsets scaled by the half
		// extents. Adding the frame centre gives (outerX, outerY), where the outer arc starts.
		double outerDx = GeometryMath.cat2(getFrame().getSize().getOrigin() / 2.0, outerCos, outerSin);
		double outerDy = GeometryMath.sat2(getFrame().getSize().getSize() / 2.0, outerCos, outerSin);
		double outerX = GeometryMath.addSub(getFrame().getSize().getOrigin() / 2.0, outerDx, 0.0);
		double outerY = GeometryMath.addSub(getFrame().getSize().getSize() / 2.0, outerDy, 0.0);

		// inner radii scaled by adj2
		double ratio = GeometryMath.mulDiv(GeometryMath.pinValue(0.0, getAdjustValues().getValue("adj2"), 99000.0), 1.0, 100000.0);
		double innerWidth = GeometryMath.mulDiv(getFrame().getSize().getOrigin() / 2.0, ratio, 1.0);
		double innerHeight = GeometryMath.mulDiv(getFrame().getSize().getSize() / 2.0, ratio, 1.0);
		double innerStartSin = GeometryMath.sin(innerWidth, startAngle);
		double innerStartCos = GeometryMath.cos(innerHeight, startAngle);
		double innerStartDx = GeometryMath.cat2(innerWidth, innerStartCos, innerStartSin);
		double innerStartDy = GeometryMath.sat2(innerHeight, innerStartCos, innerStartSin);
		GeometryMath.addSub(getFrame().getSize().getOrigin() / 2.0, innerStartDx, 0.0);
		GeometryMath.addSub(getFrame().getSize().getSize() / 2.0, innerStartDy, 0.0);
		double innerEndSin = GeometryMath.sin(innerWidth, endAngle);
		double innerEndCos = GeometryMath.cos(innerHeight, endAngle);
		double innerEndDx = GeometryMath.cat2(innerWidth, innerEndCos, innerEndSin);
		double innerEndDy = GeometryMath.sat2(innerHeight, innerEndCos, innerEndSin);
		double innerX = GeometryMath.addSub(getFrame().getSize().getOrigin() / 2.0, innerEndDx, 0.0);
		double innerY = GeometryMath.addSub(getFrame().getSize().getSize() / 2.0, innerEndDy, 0.0);

		// Both arcs go into one PathGeometry2 over the frame size. Each startFigure is followed by
		// its start point, and then an arc from endAngle through sweepAngle.
		PathGeometry2 pathGeometry = new PathGeometry2(getFrame().getSize().getOrigin(), getFrame().getSize().getSize(), 0, false, true);
		pathGeometry.startFigure();
		pathGeometry.addPoint(innerX, innerY);
		pathGeometry.quadTo(innerHeight, innerWidth, endAngle, sweepAngle);
		pathGeometry.startFigure();
		pathGeometry.addPoint(outerX, outerY);
		pathGeometry.quadTo(getFrame().getSize().getSize() / 2.0, getFrame().getSize().getOrigin() / 2.0, endAngle, sweepAngle);
		return pathGeometry;
	}
}
