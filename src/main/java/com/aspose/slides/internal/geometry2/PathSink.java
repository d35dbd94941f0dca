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
	 * swinging swingAngle degrees from there; returns the arc's end point. The angles are those of
	 * the shape guides: the direction from the ellipse's centre to the point, which on an ellipse
	 * that is not a circle differs from the angle addArc sweeps.
	 */
	public com.aspose.slides.internal.geometry.Span arcTo(double x, double y, double width, double height, double startAngle, double swingAngle)
	{
		double start = sweepAngleOf(startAngle, width, height);
		double sweep = sweepAngleOf(startAngle + swingAngle, width, height) - start;
		// The sweep keeps the swing's direction and its whole turns.
		if (Math.abs(swingAngle) >= 360)
			sweep = swingAngle;
		else if (swingAngle > 0 && sweep <= 0)
			sweep += 360;
		else if (swingAngle < 0 && sweep >= 0)
			sweep -= 360;
		else if (swingAngle == 0)
			sweep = 0;
		double cx = x - width * Math.cos(Math.toRadians(start));
		double cy = y - height * Math.sin(Math.toRadians(start));
		double end = Math.toRadians(start + sweep);
		addArc((float) (cx - width), (float) (cy - height), (float) (2 * width), (float) (2 * height), (float) start, (float) sweep);
		return new com.aspose.slides.internal.geometry.Span((float) (cx + width * Math.cos(end)), (float) (cy + height * Math.sin(end)));
	}

	/** The angle addArc sweeps to reach the point of the ellipse that lies in direction angle. */
	private static double sweepAngleOf(double angle, double width, double height)
	{
		double a = Math.toRadians(angle);
		return Math.toDegrees(Math.atan2(width * Math.sin(a), height * Math.cos(a)));
	}
}
