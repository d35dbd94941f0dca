package com.aspose.slides.internal.geometry2;

/**
 * Thirty-two-point star: the twenty-four-point star's outline (OctantShapeGeometry) with 32 outer
 * points on the frame's ellipse.
 */
public class HexadecantShapeGeometry extends OctantShapeGeometry
{
	public HexadecantShapeGeometry(ShapeContext owner)
	{
		super(owner, 32);
	}
}
