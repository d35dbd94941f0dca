/*
 * Builds path segments from relative offsets in the graphics context of a GraphicsProvider. Each
 * add method advances the context's current point by the given offsets in untransformed space. It
 * then maps the resulting points through the context matrix and appends a segment holding the
 * mapped coordinates. Because of this, callers must keep passing offsets relative to the last
 * untransformed point, not to the stored segment coordinates.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.runtime.TypeHelper;

public class PathOperators
{
	// Appends a point at the position of the most recent line segment
	static PointSegment replaceLastLineWithPoint(GraphicsProvider state)
	{
		PointSegment result = null;
		GraphicsContext context = state.getGraphicsState().getContext();

		// Scans from the end, so the newest line segment wins. Its stored, already mapped
		// coordinates are copied without being transformed again, the line stays in the list, and
		// null means the path holds no line segment.
		for (int i = context.getPath().getSegments().size() - 1; i >= 0; i--)
		{
			if (TypeHelper.isInstance(context.getPath().getSegments().getSegment(i), LineToSegment.class))
			{
				LineToSegment lineTo = (LineToSegment)context.getPath().getSegments().getSegment(i);
				result = new PointSegment(lineTo.getX(), lineTo.getY());
				context.getPath().getSegments().addSegment(result);
				return result;
			}
		}
		return null;
	}

	public static CurveToSegment addCurveTo(GraphicsProvider state, double dx1, double dy1, double dx2, double dy2, double dx3, double dy3)
	{
		CurveToSegment segment = null;
		GraphicsContext context = state.getGraphicsState().getContext();
		// Offsets chain from point to point: from current point (10,20) with offsets (5,0), (5,5)
		// and (0,5), the points are (15,20), (20,25) and (20,30), and (20,30) becomes the new
		// current point.
		double xt1 = context.getCurrentPoint().getX() + dx1, yt1 = context.getCurrentPoint().getY() + dy1, xt2 = xt1 + dx2, yt2 = yt1 + dy2, xt3 = xt2 + dx3, yt3 = yt2 + dy3;
		context.setCurrentPoint(new PointD(xt3, yt3));

		double[] _x1 = {0d}, _y1 = {0d}, _x2 = {0d}, _y2 = {0d}, _x3 = {0d}, _y3 = {0d};
		context.getMatrix().transformPoint(xt1, yt1, _x1, _y1);
		double x1 = _x1[0], y1 = _y1[0];
		context.getMatrix().transformPoint(xt2, yt2, _x2, _y2);
		double x2 = _x2[0], y2 = _y2[0];
		context.getMatrix().transformPoint(xt3, yt3, _x3, _y3);
		double x3 = _x3[0], y3 = _y3[0];

		segment = new CurveToSegment(x1, y1, x2, y2, x3, y3);
		context.getPath().getSegments().addSegment(segment);
		return segment;
	}

	public static LineToSegment addLineTo(GraphicsProvider state, double dx, double dy)
	{
		GraphicsContext context = state.getGraphicsState().getContext();

		// The current point stays untransformed; only the appended segment receives matrix-mapped
		// coordinates.
		context.setCurrentPoint(new PointD(context.getCurrentPoint().getX() + dx, context.getCurrentPoint().getY() + dy));

		double[] _x = {0d}, _y = {0d};
		context.getMatrix().transformPoint(context.getCurrentPoint().getX(), context.getCurrentPoint().getY(), _x, _y);
		double x = _x[0], y = _y[0];
		LineToSegment segment = new LineToSegment(x, y);
		context.getPath().getSegments().addSegment(segment);
		return segment;
	}

	public static MoveToSegment addMoveTo(GraphicsProvider state, double dx, double dy)
	{
		GraphicsContext context = state.getGraphicsState().getContext();

		context.setCurrentPoint(new PointD(context.getCurrentPoint().getX() + dx, context.getCurrentPoint().getY() + dy));

		double[] _x = {0d}, _y = {0d};
		context.getMatrix().transformPoint(context.getCurrentPoint().getX(), context.getCurrentPoint().getY(), _x, _y);
		double x = _x[0], y = _y[0];

		MoveToSegment segment = new MoveToSegment(x, y);
		context.getPath().getSegments().addSegment(segment);
		return segment;
	}
}
