package com.aspose.slides.internal.geometry2;

/**
 * The path a preset geometry builds, under the name some presets use for it; the same drawing
 * calls as PathGeometry.
 */
public class AdjustableShapePath extends PathGeometry
{
	public AdjustableShapePath(ShapeContext owner)
	{
		super(owner);
	}
}
