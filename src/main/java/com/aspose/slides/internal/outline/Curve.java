package com.aspose.slides.internal.outline;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.primitives.Span;

/**
 * The outline a round pen tip of a given size traces: a circle of that diameter about the origin,
 * mapped through the pen's transform (so an ellipse in general).
 */
public class Curve
{
	private final double radius;
	private final float[] m;

	private Curve(double radius, float[] elements)
	{
		this.radius = radius;
		this.m = elements;
	}

	/** The circle of diameter size through transform; a null transform leaves it a circle. */
	public static Curve create(float size, Matrix transform)
	{
		float[] elements = transform == null ? new float[] {1, 0, 0, 1, 0, 0} : transform.getElements();
		return new Curve(size / 2.0, elements);
	}

	/**
	 * Where the line through the segment's two points crosses the curve, in order along the line
	 * from its start: two points, one where the line touches it, none when it misses (or the
	 * transform cannot be inverted).
	 */
	public Span[] intersect(LineSegment line)
	{
		double det = m[0] * m[3] - m[1] * m[2];
		if (det == 0)
			return new Span[0];
		Span p0 = line.getStart();
		Span p1 = line.getEnd();
		double[] q0 = toCircle(p0.getX(), p0.getY(), det);
		double[] q1 = toCircle(p1.getX(), p1.getY(), det);
		double dx = q1[0] - q0[0];
		double dy = q1[1] - q0[1];
		double a = dx * dx + dy * dy;
		double b = 2 * (q0[0] * dx + q0[1] * dy);
		double c = q0[0] * q0[0] + q0[1] * q0[1] - radius * radius;
		if (a == 0)
			return new Span[0];
		double disc = b * b - 4 * a * c;
		if (disc < 0)
			return new Span[0];
		double root = Math.sqrt(disc);
		double t1 = (-b - root) / (2 * a);
		double t2 = (-b + root) / (2 * a);
		if (disc == 0)
			return new Span[] {along(p0, p1, t1)};
		return new Span[] {along(p0, p1, t1), along(p0, p1, t2)};
	}

	/** A point taken back through the transform into the untransformed circle's space. */
	private double[] toCircle(double x, double y, double det)
	{
		double px = x - m[4];
		double py = y - m[5];
		// Row-vector form: (x, y) = (u * m11 + v * m21, u * m12 + v * m22).
		return new double[] {(px * m[3] - py * m[2]) / det, (py * m[0] - px * m[1]) / det};
	}

	private static Span along(Span p0, Span p1, double t)
	{
		return new Span((float) (p0.getX() + (p1.getX() - p0.getX()) * t), (float) (p0.getY() + (p1.getY() - p0.getY()) * t));
	}
}
