/*
 * Holds the three points of one cubic path step and replays it into a sink, starting from whatever
 * point the previous step ended on.
 */
package com.aspose.slides.internal.geometry2;

public final class CubicSegment extends PathSegment
{
	private Point2D point1;
	private Point2D point2;
	private Point2D point3;

	/**
	 * The fields are allocated before the write methods run because each write copies into the
	 * existing field object rather than replacing it.
	 */
	public CubicSegment(Point2D point1, Point2D point2, Point2D point3)
	{
		this.point1 = new Point2D();
		this.point2 = new Point2D();
		this.point3 = new Point2D();
		this.writePoint1(point1.copy());
		this.writePoint2(point2.copy());
		this.writePoint3(point3.copy());
	}

	@Override
	public Object cloneT()
	{
		return this.copy();
	}

	/**
	 * Uses the current point as the curve start and returns point3 itself, which becomes the next
	 * step's current point.
	 */
	@Override
	Point2D applyTo(PathSink sink, Point2D current)
	{
		sink.cubicTo(current.toPointF().clonePoint(), this.point1.toPointF().clonePoint(), this.point2.toPointF().clonePoint(),
				this.point3.toPointF().clonePoint());
		return this.point3;
	}

	@Override
	public PathSegment copy()
	{
		return new CubicSegment(this.point1.copy(), this.point2.copy(), this.point3.copy());
	}
	
	final public void writePoint1(final Point2D value_ )
	{
		value_.copyTo(point1);
	}
	
	final public void writePoint3(final Point2D value_ )
	{
		value_.copyTo(point3);
	}
	
	final public void writePoint2(final Point2D value_ )
	{
		value_.copyTo(point2);
	}
}
