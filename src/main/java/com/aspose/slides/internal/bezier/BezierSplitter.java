package com.aspose.slides.internal.bezier;

/**
 * Splits a Bezier curve at a parameter (de Casteljau). The curve is given as the x, y pairs of its
 * points from offset to the end of the array: 3 points for a quadratic, 4 for a cubic.
 */
public final class BezierSplitter
{
	private BezierSplitter()
	{
	}

	/**
	 * Writes the part from 0 to t into head and the part from t to 1 into tail, as many points as
	 * the curve has: head ends and tail starts at the point of parameter t.
	 */
	public static void split(float t, float[] curve, int offset, float[] head, int headOffset, float[] tail, int tailOffset)
	{
		int count = (curve.length - offset) / 2;
		float[] points = new float[count * 2];
		System.arraycopy(curve, offset, points, 0, count * 2);
		for (int level = 0; level < count; level++)
		{
			int last = count - 1 - level;
			head[headOffset + 2 * level] = points[0];
			head[headOffset + 2 * level + 1] = points[1];
			tail[tailOffset + 2 * last] = points[2 * last];
			tail[tailOffset + 2 * last + 1] = points[2 * last + 1];
			for (int i = 0; i < last; i++)
			{
				points[2 * i] += (points[2 * i + 2] - points[2 * i]) * t;
				points[2 * i + 1] += (points[2 * i + 3] - points[2 * i + 1]) * t;
			}
		}
	}
}
