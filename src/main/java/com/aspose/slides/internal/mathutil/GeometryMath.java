package com.aspose.slides.internal.mathutil;

import com.aspose.slides.internal.geometry.Span;

/**
 * Point and curve helpers for cutting paths at a distance: distances, points on quadratic and
 * cubic Bezier curves, and where a line meets a circle.
 */
public final class GeometryMath
{
	private GeometryMath()
	{
	}

	public static double distance(float x1, float y1, float x2, float y2)
	{
		double dx = x2 - x1;
		double dy = y2 - y1;
		return Math.sqrt(dx * dx + dy * dy);
	}

	/** True when the points are within tolerance of each other on both axes. */
	public static boolean nearlyEqual(Span a, Span b, float tolerance)
	{
		return Math.abs(a.getX() - b.getX()) <= tolerance && Math.abs(a.getY() - b.getY()) <= tolerance;
	}

	/** The point at parameter t (0..1) of the quadratic curve through control point 1. */
	public static Span quadPoint(float t, float x0, float y0, float x1, float y1, float x2, float y2)
	{
		float u = 1f - t;
		return new Span(u * u * x0 + 2f * u * t * x1 + t * t * x2, u * u * y0 + 2f * u * t * y1 + t * t * y2);
	}

	/** The point at parameter t (0..1) of the cubic curve with control points 1 and 2. */
	public static Span cubicPoint(float t, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3)
	{
		float u = 1f - t;
		float a = u * u * u;
		float b = 3f * u * u * t;
		float c = 3f * u * t * t;
		float d = t * t * t;
		return new Span(a * x0 + b * x1 + c * x2 + d * x3, a * y0 + b * y1 + c * y2 + d * y3);
	}

	/**
	 * Where the infinite line through (x0, y0) and (x1, y1) meets the circle: two points, one
	 * where it touches, none where it misses (or the two points coincide).
	 */
	public static Span[] intersectCircle(float radius, float centerX, float centerY, float x0, float y0, float x1, float y1)
	{
		double dx = x1 - x0;
		double dy = y1 - y0;
		double fx = x0 - centerX;
		double fy = y0 - centerY;
		double a = dx * dx + dy * dy;
		double b = 2 * (fx * dx + fy * dy);
		double c = fx * fx + fy * fy - (double) radius * radius;
		double discriminant = b * b - 4 * a * c;
		if (a == 0 || discriminant < 0)
			return new Span[0];
		if (discriminant == 0)
		{
			double t = -b / (2 * a);
			return new Span[] { new Span((float) (x0 + t * dx), (float) (y0 + t * dy)) };
		}
		double root = Math.sqrt(discriminant);
		double t1 = (-b - root) / (2 * a);
		double t2 = (-b + root) / (2 * a);
		return new Span[] { new Span((float) (x0 + t1 * dx), (float) (y0 + t1 * dy)), new Span((float) (x0 + t2 * dx), (float) (y0 + t2 * dy)) };
	}

	/**
	 * The point offset units from start along line's direction (from its first point towards its
	 * second); start itself where the line has no length. The cap segmenters pass the line from
	 * start to hit, so a positive offset moves start towards hit.
	 */
	public static Span offsetAlong(Line line, Span start, Span hit, float offset)
	{
		double length = distance(line.getFrom().getX(), line.getFrom().getY(), line.getTo().getX(), line.getTo().getY());
		if (length == 0)
			return new Span(start.getX(), start.getY());
		double ux = (line.getTo().getX() - line.getFrom().getX()) / length;
		double uy = (line.getTo().getY() - line.getFrom().getY()) / length;
		return new Span((float) (start.getX() + ux * offset), (float) (start.getY() + uy * offset));
	}
}
