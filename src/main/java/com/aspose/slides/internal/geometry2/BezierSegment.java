package com.aspose.slides.internal.geometry2;

/**
 * Represents a quadratic Bezier curve segment in a path.
 */
public final class BezierSegment extends PathSegment
{
	private GeometryPoint startPoint = new GeometryPoint();
	
	private GeometryPoint endPoint = new GeometryPoint();
	
	/**
	 * Initializes a new instance of the {@link BezierSegment} class.
	 *
	 * @param startPoint control point.
	 * @param endPoint end point.
	 */
	public BezierSegment(GeometryPoint startPoint, GeometryPoint endPoint)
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
	GeometryPoint applyTo(PathSink sink, GeometryPoint last)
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
		GeometryPoint point1 = new GeometryPoint(last.getX() + offsetX,
			last.getY() + offsetY);
		GeometryPoint point2 = new GeometryPoint(last.getX() + (c2x / 3.0 + offsetX),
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


	public final void copyStartPoint(GeometryPoint value)
	{
		value.CopyTo(this.startPoint);
	}

	public final void copyEndPoint(GeometryPoint value)
	{
		value.CopyTo(this.endPoint);
	}
}
