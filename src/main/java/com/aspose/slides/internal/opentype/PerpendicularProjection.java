package com.aspose.slides.internal.opentype;

/**
 * The x axis as projection or freedom vector: a point's distance is its x; a move changes x and
 * marks the point touched in x.
 */
public class PerpendicularProjection extends AxisProjection
{
	@Override
	public double project(double x, double y)
	{
		return x;
	}

	@Override
	public void accumulate(GlyphOutline outline, int pointIndex, double amount)
	{
		outline.xCoords[pointIndex] += amount;
		outline.hintFlags[pointIndex] = true;
	}
}
