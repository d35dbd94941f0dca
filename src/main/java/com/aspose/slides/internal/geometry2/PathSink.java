package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.drawing2d.GraphicsPath;
import com.aspose.slides.internal.drawing2d.Matrix;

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

	/** Scales every point about the origin; for a scale alone the matrix order does not matter. */
	public void setScale(double sx, double sy, boolean append)
	{
		transform(new Matrix((float) sx, 0, 0, (float) sy, 0, 0));
	}

	/**
	 * Replaces each Bezier curve by lines that stay within 0.25 units of it, so a path scaled up
	 * first is flattened finer. The curve of end points p0, p3 and controls p1, p2 is cut into n
	 * equal steps, n = ceil(sqrt(0.75 d / 0.25)) with d the larger of |p0 - 2p1 + p2| and
	 * |p1 - 2p2 + p3|.
	 */
	public void beginPath()
	{
		Span[] p = getPathPoints();
		byte[] types = getPointTypes();
		clear();
		for (int i = 0; i < p.length; i++)
		{
			if ((types[i] & 7) == 0)
				startFigure();
			else if ((types[i] & 7) == 1)
				addLine(p[i - 1].getX(), p[i - 1].getY(), p[i].getX(), p[i].getY());
			else
			{
				Span a = p[i - 1], b = p[i], c = p[i + 1], d = p[i + 2];
				double dd = Math.max(Math.hypot(a.getX() - 2 * b.getX() + c.getX(), a.getY() - 2 * b.getY() + c.getY()),
					Math.hypot(b.getX() - 2 * c.getX() + d.getX(), b.getY() - 2 * c.getY() + d.getY()));
				int n = Math.max(1, (int) Math.ceil(Math.sqrt(3 * dd)));
				double x0 = a.getX(), y0 = a.getY();
				for (int k = 1; k <= n; k++)
				{
					double t = (double) k / n, u = 1 - t;
					double x = u * u * u * a.getX() + 3 * u * u * t * b.getX() + 3 * u * t * t * c.getX() + t * t * t * d.getX();
					double y = u * u * u * a.getY() + 3 * u * u * t * b.getY() + 3 * u * t * t * c.getY() + t * t * t * d.getY();
					addLine((float) x0, (float) y0, (float) x, (float) y);
					x0 = x;
					y0 = y;
				}
				i += 2;
			}
			if ((types[i] & 0x80) != 0)
				closeFigure();
		}
	}

	/** Closes the open figure. */
	public void endPath()
	{
		closeFigure();
	}
}
