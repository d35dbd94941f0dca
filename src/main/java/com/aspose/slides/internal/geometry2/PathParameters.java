/*
 * Holds x and y offsets and a step count that starts at 2. copy, which cloneT calls, builds a new
 * instance through the private copy constructor.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

public final class PathParameters implements IGenericCloneable {
	private double xOffset;
	private double yOffset;

	private int stepCount = 2;

	public PathParameters() {
	}

	private PathParameters(PathParameters p) {
		this.xOffset = p.xOffset;
		this.yOffset = p.xOffset;
		this.stepCount = p.stepCount;
	}

	@Override
	public Object cloneT() {
		return this.copy();
	}

	public PathParameters copy() {
		return new PathParameters(this);
	}
}
