package com.aspose.slides.internal.opentype;

/**
 * The y axis as projection or freedom vector: a point's distance is its y; a move changes y and
 * marks the point touched in y.
 */
public class ProjectionY extends AxisProjection
{
	@Override
	public double project(double x, double y)
	{
		return y;
	}

	@Override
	public void accumulate(GlyphOutline outline, int pointIndex, double amount)
	{
		outline.yCoords[pointIndex] += amount;
		outline.dropoutFlags[pointIndex] = true;
	}
}
