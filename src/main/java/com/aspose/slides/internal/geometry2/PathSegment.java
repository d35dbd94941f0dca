/*
 * Base for path segments that copy themselves and, applied from a start point, return where the
 * next begins.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

public abstract class PathSegment implements IGenericCloneable {
	PathSegment() {
	}

	@Override
	public Object cloneT() {
		return copy();
	}

	public abstract PathSegment copy();

	abstract Point2D applyTo(PathSink context, Point2D initial);
}
