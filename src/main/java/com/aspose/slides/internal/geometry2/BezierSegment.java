package com.aspose.slides.internal.geometry2;

/**
 * Represents a quadratic Bezier curve segment in a path.
 */
public final class BezierSegment extends PathSegment
{
	private Point2D startPoint = new Point2D();
	
	private Point2D endPoint = new Point2D();
	
	/**
	 * Initializes a new instance of the {@link BezierSegment} class.
	 *
	 * @param startPoint control point.
	 * @param endPoint end point.
	 */
	public BezierSegment(Point2D startPoint, Point2D endPoint)
	{
		this.copyStartPoint(startPoint.copy());
		this.copyEndPoint(endPoint.copy());
	}
	
	@Override
	public Object cloneT()
	{
		return this.copy();
	}
	
	// Emits the quadratic curve as an equivalent cubic curve.
	@Override
	Point2D applyTo(PathSink sink, Point2D last)
	{
		double c1x = startPoint.getX() - last.getX();
		double c1y = startPoint.getY() - last.getY();
		double c2x = endPoint.getX() - last.getX();
		double c2y = endPoint.getY() - last.getY();
		// Degree elevation: the first cubic control is start + 2/3 (control - start) and the
		// second is end + 2/3 (control - end). Example: start (0,0), control (3,3), end (6,0)
		// gives (2,2) and (4,2).
		double offsetX = c1x * 2.0 / 3.0;
		double offsetY = c1y * 2.0 / 3.0;
		Point2D point1 = new Point2D(last.getX() + offsetX,
			last.getY() + offsetY);
		Point2D point2 = new Point2D(last.getX() + (c2x / 3.0 + offsetX),
			last.getY() + (c2y / 3.0 + offsetY));
		sink.cubicTo(last.toPointF().copy(), point1.toPointF().copy(), point2.toPointF().copy(),
			this.endPoint.toPointF().copy());
		// The end point becomes the start of the next segment.
		return endPoint;
	}
	
	@Override
	public PathSegment copy()
	{
		return new BezierSegment(this.startPoint.copy(), this.endPoint.copy());
	}


	public final void copyStartPoint(Point2D value)
	{
		value.copyTo(this.startPoint);
	}

	public final void copyEndPoint(Point2D value)
	{
		value.copyTo(this.endPoint);
	}
}
