package com.aspose.slides.internal.vectors;

/**
 * The direction from one point to another as a unit vector {dx, dy}; {0, 0} where the points
 * coincide.
 */
public class DirectionSolver
{
	public float[] solve(float x0, float y0, float x1, float y1)
	{
		double dx = x1 - x0;
		double dy = y1 - y0;
		double length = Math.sqrt(dx * dx + dy * dy);
		if (length == 0)
			return new float[] { 0f, 0f };
		return new float[] { (float) (dx / length), (float) (dy / length) };
	}
}
