/*
 * Turns two sets of flattened coordinate rows into point caches: each row of a becomes a cache of
 * curve points, and each row of b becomes a cache of join points.
 */
package com.aspose.slides.internal.opentype;

public class CurvePath implements PathSource
{
	private Cache[] curvesA;
	private Cache[] curvesB;
	
	public CurvePath(double[][] a, double[][] b)
	{
		curvesA = new Cache[a.length];
		curvesB = new Cache[b.length];
		for (int i = 0; i < a.length; i++)
		{
			curvesA[i] = new Cache();
			for (int j = 0; j < a[i].length; j++)
			{
				// j advances twice per pass to read an x,y pair, so [1,2,3,4] yields (1,2) and
				// (3,4).
				curvesA[i].addPoint(new CurvePoint(a[i][j], a[i][++j]));
			}
		}
		for (int i = 0; i < b.length; i++)
		{
			curvesB[i] = new Cache();
			for (int j = 0; j < b[i].length; j++)
			{
				curvesB[i].addPoint(new JoinPoint(b[i][j], b[i][++j]));
			}
		}
	}
}
