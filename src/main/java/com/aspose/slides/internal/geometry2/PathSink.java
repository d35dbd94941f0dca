package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.drawing2d.GraphicsPath;

/**
 * The drawn form of a geometry path: each segment of a Path writes its lines, curves and arcs
 * here as it is walked from its start point.
 */
public class PathSink extends GraphicsPath
{
	public PathSink(int fillMode)
	{
		super(fillMode);
	}

	/** A straight line from one point to the next. */
	public void addPoint(Span from, Span to)
	{
		addLine(from.getX(), from.getY(), to.getX(), to.getY());
	}

	/** A cubic Bezier curve from p0 through the controls p1 and p2 to p3. */
	public void cubicTo(Span p0, Span p1, Span p2, Span p3)
	{
		addBezier(p0.getX(), p0.getY(), p1.getX(), p1.getY(), p2.getX(), p2.getY(), p3.getX(), p3.getY());
	}

	/**
	 * An arc of the ellipse with radii width and height that passes through (x, y) at startAngle,
	 * swinging swingAngle degrees from there; returns the arc's end point.
	 */
	public com.aspose.slides.internal.geometry.Span arcTo(double x, double y, double width, double height, double startAngle, double swingAngle)
	{
		double start = Math.toRadians(startAngle);
		double end = Math.toRadians(startAngle + swingAngle);
		double cx = x - width * Math.cos(start);
		double cy = y - height * Math.sin(start);
		addArc((float) (cx - width), (float) (cy - height), (float) (2 * width), (float) (2 * height), (float) startAngle, (float) swingAngle);
		return new com.aspose.slides.internal.geometry.Span((float) (cx + width * Math.cos(end)), (float) (cy + height * Math.sin(end)));
	}
}
