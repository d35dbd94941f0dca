package com.aspose.slides.internal.outline;

/**
 * Vector helpers for outlines.
 */
public final class VectorMath
{
	private VectorMath()
	{
	}

	/**
	 * The signed angle in radians (-pi..pi) that turns vector (ax, ay) onto vector (bx, by);
	 * positive towards +y.
	 */
	public static double angleBetween(double ax, double ay, double bx, double by)
	{
		return Math.atan2(ax * by - ay * bx, ax * bx + ay * by);
	}
}
