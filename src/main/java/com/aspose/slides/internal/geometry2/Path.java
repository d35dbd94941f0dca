/*
 * Records a path as a list of segments plus a start point, along with fixed dimensions, a fill
 * mode, and stroke and extrusion flags. moveTo, cubicTo, lineTo and arcTo each append one segment
 * object, and the methods that take points copy them first. getPoints replays the segments into a
 * new PathSink, beginning at the start point and handing each segment the point where the previous
 * one ended. copy and createEmpty keep the dimensions, flags and start point, and copy also
 * carries over the closed flag and a copy of every segment.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.internal.runtime.TypeHelper;

public final class Path implements IGenericCloneable {
	public Path(double width, double height, int fillMode, boolean stroke, boolean extrusion) {
		this.width = width;
		this.height = height;
		this.fillMode = fillMode;
		this.stroke = stroke;
		this.extrusion = extrusion;
		this.segments = new List<PathSegment>();
		this.transform = new Point2D();
	}

	private final double width;
	private final double height;
	private final int fillMode;
	private final boolean stroke;
	private final boolean extrusion;
	private final List<PathSegment> segments;
	private Point2D transform;
	/**
	 * Only close sets it, and only isClosed and copy read it; getPoints does not consult it.
	 */
	private boolean closed;

	private void addSegment(PathSegment segment) {
		segments.addItem(segment);
	}

	@Override
	public Object cloneT() {
		return copy();
	}

	public final void moveTo(double x, double y) {
		addSegment(new PointTransform(x, y));
	}

	public final void cubicTo(double x0, double y0, double x1, double y1) {
		addSegment(new ArcSegment2(y0, x0, x1, y1));
	}

	public final void transformTo(Point2D value) {
		value.copyTo(transform);
	}

	/**
	 * Copies both points, so later changes to the caller's points leave the path unchanged.
	 */
	public final void lineTo(Point2D p1, Point2D p2) {
		addSegment(new BezierSegment(p1.copy(), p2.copy()));
	}

	public final void arcTo(Point2D p1, Point2D p2, Point2D p3) {
		addSegment(new CubicSegment(p1.copy(), p2.copy(), p3.copy()));
	}

	public final boolean isClosed() {
		return closed;
	}

	final PathSink getPoints() {
		PathSink result = new PathSink(0);
		Point2D current = transform.copy();
		List.Enumerator<PathSegment> iterator = segments.iterator();
		try {
			while (iterator.hasNext()) {
				PathSegment segment = iterator.next();
				// Each segment receives a copy of the current point, and the point it returns
				// becomes the next start: if the first segment returns (5,0), the second begins
				// there.
				segment.applyTo(result, current.copy()).copyTo(current);
			}
		} finally {
			if (TypeHelper.isInstance(iterator, IDisposable.class)) {
				iterator.dispose();
			}
		}

		return result;
	}

	/**
	 * Replaces the start point instead of adding to it, so calling translate(2,3) twice still
	 * leaves it at (2,3).
	 */
	public final void translate(double x, double y) {
		transformTo(new Point2D(x, y));
	}

	public final boolean isEmpty() {
		return segments.size() == 0;
	}

	public final Path copy() {
		Path result = createEmpty();
		result.closed = closed;
		List.Enumerator<PathSegment> iterator = segments.iterator();
		try {
			while (iterator.hasNext()) {
				PathSegment segment = iterator.next();
				result.segments.addItem(segment.copy());
			}
		} finally {
			if (TypeHelper.isInstance(iterator, IDisposable.class)) {
				iterator.dispose();
			}
		}

		return result;
	}

	public final void close() {
		closed = true;
	}

	public final Path createEmpty() {
		Path result = new Path(width, height, fillMode, stroke, extrusion);
		transform.copyTo(result.transform);
		return result;
	}
}
