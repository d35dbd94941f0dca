package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.Span;

/**
 * One guide line of a text warp: a figure of the warp's guide path, flattened to a polyline and
 * measured along its length, so a point can be found at any fraction of the way along it.
 */
public final class PathGuide
{
	/** Pieces each Bezier curve of the figure is flattened into. */
	private static final int CURVE_STEPS = 32;

	private final Point2D[] points;
	/** distances[i]: the length of the polyline from its start to points[i]. */
	private final double[] distances;

	/** The guide along the drawn figure: its lines as they are, its curves flattened. */
	PathGuide(PathSink figure)
	{
		this(flatten(figure));
	}

	private PathGuide(Point2D[] points)
	{
		this.points = points;
		this.distances = new double[points.length];
		for (int i = 1; i < points.length; i++)
			distances[i] = distances[i - 1] + Point2D.subtract(points[i], points[i - 1]).getLength();
	}

	private static Point2D[] flatten(PathSink figure)
	{
		Span[] spans = figure.getPathPoints();
		byte[] types = figure.getPointTypes();
		List<Point2D> result = new List<Point2D>();
		Point2D start = null;
		for (int i = 0; i < spans.length; i++)
		{
			int type = types[i] & 0x7;
			if (type == 3 && i + 2 < spans.length && i > 0)
			{
				Span p0 = spans[i - 1], p1 = spans[i], p2 = spans[i + 1], p3 = spans[i + 2];
				for (int s = 1; s <= CURVE_STEPS; s++)
				{
					double t = (double) s / CURVE_STEPS, r = 1 - t;
					double a = r * r * r, b = 3 * r * r * t, c = 3 * r * t * t, d = t * t * t;
					addPoint(result, new Point2D(
						a * p0.getX() + b * p1.getX() + c * p2.getX() + d * p3.getX(),
						a * p0.getY() + b * p1.getY() + c * p2.getY() + d * p3.getY()));
				}
				i += 2;
			}
			else
			{
				Point2D point = new Point2D(spans[i].getX(), spans[i].getY());
				if (type == 0)
					start = point;
				addPoint(result, point);
			}
			// A closed figure runs back to its start point.
			if ((types[Math.min(i, spans.length - 1)] & 0x80) != 0 && start != null)
				addPoint(result, start);
		}
		return result.toArray(new Point2D[0]);
	}

	/** Repeated points would give pieces of no length and no direction: only the first is kept. */
	private static void addPoint(List<Point2D> points, Point2D point)
	{
		if (points.size() == 0 || !points.get_Item(points.size() - 1).equals(point))
			points.addItem(point);
	}

	public double getLength()
	{
		return points.length == 0 ? 0 : distances[points.length - 1];
	}

	/** The piece that holds the given distance; distances outside the guide take the end pieces. */
	private int pieceAt(double distance)
	{
		int i = 0;
		while (i < points.length - 2 && distances[i + 1] < distance)
			i++;
		return i;
	}

	/**
	 * The point at the given fraction of the guide's length (0 its start, 1 its end). Fractions
	 * outside 0..1 run on along the end pieces.
	 */
	public Point2D pointAt(double fraction)
	{
		if (points.length < 2)
			return points[0].copy();
		double distance = fraction * getLength();
		int i = pieceAt(distance);
		double piece = distances[i + 1] - distances[i];
		double t = (distance - distances[i]) / piece;
		return Vector2D.offset(points[i], Vector2D.scale(Point2D.subtract(points[i + 1], points[i]), t));
	}

	/**
	 * The normal at the given fraction of the guide: the direction of travel turned a quarter
	 * counterclockwise on the y-down page, i.e. to the left of the guide (up for a guide drawn from
	 * left to right), of the given length when unit is set, else length times the piece's own length.
	 */
	public Vector2D normalAt(double fraction, double length, boolean unit)
	{
		if (points.length < 2)
			return new Vector2D();
		int i = pieceAt(fraction * getLength());
		Vector2D tangent = Point2D.subtract(points[i + 1], points[i]);
		Vector2D normal = new Vector2D(tangent.getDy(), -tangent.getDx());
		if (unit)
			normal = normal.normalize();
		return Vector2D.scale(normal, length);
	}

	/**
	 * A guide moved sideways by offset along its normals (to the left of the guide for a positive
	 * offset): every point moves along the mean of the unit normals of the pieces that meet there,
	 * so an arc gives the concentric arc.
	 */
	public PathGuide shift(double offset)
	{
		Point2D[] shifted = new Point2D[points.length];
		for (int i = 0; i < points.length; i++)
		{
			Vector2D normal = new Vector2D();
			if (i > 0)
				normal = Vector2D.add(normal, pieceNormal(i - 1));
			if (i < points.length - 1)
				normal = Vector2D.add(normal, pieceNormal(i));
			if (normal.getLength() >= 1E-006d)
				normal = normal.normalize();
			shifted[i] = Vector2D.offset(points[i], Vector2D.scale(normal, offset));
		}
		return new PathGuide(shifted);
	}

	private Vector2D pieceNormal(int i)
	{
		Vector2D tangent = Point2D.subtract(points[i + 1], points[i]);
		return new Vector2D(tangent.getDy(), -tangent.getDx()).normalize();
	}
}
