package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

/**
 * The package-private constructor keeps subclasses inside this package.
 */
public abstract class PathSegment implements IGenericCloneable {
	PathSegment() {
	}

	@Override
	public Object cloneT() {
		return copy();
	}

	public abstract PathSegment copy();

	/**
	 * Returns the point where the next segment starts.
	 */
	abstract GeometryPoint applyTo(PathSink context, GeometryPoint initial);
}
