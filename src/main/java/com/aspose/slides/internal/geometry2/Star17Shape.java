/*
 * Builds two open cubic curves across the full frame width from one adjust value, pinned between 0
 * and HighlightPoint and scaled by the frame height. The first curve runs from (0, topOuterVert)
 * to the top-right corner, with control heights bottomMidVert then topMidVert. The second curve
 * starts and ends at height bottomInnerHoriz and has both controls at bottomLeftHoriz.
 */
package com.aspose.slides.internal.geometry2;

public class Star17Shape extends AdjustableShapeBase
{
	@Override
	public Object cloneT()
	{
		return this.copy();
	}

	@Override
	public int getShapeType()
	{
		return 17;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjust)
	{
		adjust.add("adj", 45977.0);
	}

	/**
	 * Only the "adj" value is transferred to the new instance.
	 */
	@Override
	public GeometryBase2 copy()
	{
		Star17Shape copy = new Star17Shape();
		copy.getAdjustValues().set("adj", this.getAdjustValues().get("adj"));
		return copy;
	}

	@Override
	public PathGeometry2 buildPath()
	{
		final double HighlightPoint = 56338.0;
		final double MidWidth = 3.0;
		final double MidHeight = 4.0;
		final double TopRatio = 5.0;
		final double BottomRatio = 1.0;
		final double LeftWidth = 3.0;

		double adjVal;
		double adj;
		adj = GeometryMath.pin(0.0, this.getAdjustValues().get("adj"), HighlightPoint);
		// Every vertical offset below derives from adjVal, so all of them move together with the
		// height and the pinned adj.
		adjVal = GeometryMath.multiplyDiv(adj, this.getContext().getFrame().height(), 100000.0);
		double midVert = GeometryMath.multiplyDiv(adjVal, MidWidth, MidHeight);
		double topVert = GeometryMath.multiplyDiv(adjVal, TopRatio, 4);
		double leftHoriz = GeometryMath.multiplyDiv(adjVal, LeftWidth, 8);
		double innerLeftHoriz = GeometryMath.multiplyDiv(adjVal, BottomRatio, 8);
		double topInnerVert = GeometryMath.plusMinus(this.getContext().getFrame().height(), 0.0, leftHoriz);
		double bottomInnerVert = GeometryMath.plusMinus(innerLeftHoriz, this.getContext().getFrame().height(), 0.0);
		double topOuterVert = GeometryMath.plusMinus(0.0, adjVal, 0.0);
		double topMidVert = GeometryMath.plusMinus(0.0, midVert, 0.0);
		double bottomMidVert = GeometryMath.plusMinus(0.0, topVert, 0.0);
		GeometryMath.plusMinus(0.0, leftHoriz, 0.0);
		GeometryMath.plusMinus(0.0, innerLeftHoriz, 0.0);
		double bottomInnerHoriz = GeometryMath.plusMinus(0.0, topInnerVert, 0.0);
		double bottomLeftHoriz = GeometryMath.plusMinus(0.0, bottomInnerVert, 0.0);
		// centerHoriz and topRightHoriz are the x positions of both curves' control points; for a
		// width of 300, width / 3.0 contributes 100 to each.
		double centerHoriz = GeometryMath.plusMinus(0.0, this.getContext().getFrame().width() / 3.0, 0.0);
		double topRightHoriz = GeometryMath.plusMinus(this.getContext().getFrame().width(), 0.0, this.getContext().getFrame().width() / 3.0);

		// The path is created with the frame size; each startFigure begins a new figure, addPoint
		// sets its start, and cubicTo appends a curve from there.
		PathGeometry2 path = new PathGeometry2(this.getContext().getFrame().width(), this.getContext().getFrame().height(), 0, false, true);
		path.startFigure();
		path.addPoint(0.0, topOuterVert);
		path.cubicTo(new Point2D(centerHoriz, bottomMidVert), new Point2D(topRightHoriz, topMidVert), new Point2D(this.getContext().getFrame().width(), 0.0));
		path.startFigure();
		path.addPoint(0.0, bottomInnerHoriz);
		path.cubicTo(new Point2D(centerHoriz, bottomLeftHoriz), new Point2D(topRightHoriz, bottomLeftHoriz), new Point2D(this.getContext().getFrame().width(), bottomInnerHoriz));
		return path;
	}
}
