/*
 * Path segment for a single step. applyTo passes copies of the current point and the stored point
 * to the sink's addPoint. It then returns the stored point itself as the next current point.
 */
package com.aspose.slides.internal.geometry2;

public final class PointTransform extends PathSegment {
	private Point2D point = new Point2D();

	public PointTransform(double x, double y) {
		this.point = new Point2D(x, y);
	}

	public PointTransform(Point2D point) {
		point.copyTo(this.point);
	}

	@Override
	public Object cloneT() {
		return this.copy();
	}

	@Override
	Point2D applyTo(PathSink context, Point2D current) {
		context.addPoint(current.toPointF().copy(), this.point.toPointF().copy());
		return point;
	}

	@Override
	public PathSegment copy() {
		return new PointTransform(point.copy());
	}
}
