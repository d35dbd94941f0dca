package com.aspose.slides.internal.geometry2;

/**
 * The path a preset geometry builds, under the name GeometryShape and some presets use for it;
 * the same drawing calls as PathGeometry.
 */
public class ShapePathBuilder extends PathGeometry
{
	public ShapePathBuilder(ShapeContext owner)
	{
		super(owner);
	}
}
