/*
 * Builds closed Bezier outlines of circles and ellipses as lists of eight-float cubic segments:
 * start x, y, first control x, y, second control x, y, end x, y. Each segment ends where the next
 * begins, and the last ends at the first start. Circles come from eight quadratic arcs raised to
 * cubics by quadToCubic; ellipses come directly from four cubic quarter arcs.
 */
package com.aspose.slides.internal.curves;

import com.aspose.slides.Collections.Generic.List;

public abstract class CurveGeometry
{
	public static List<float[]> circleCurves(float r, float cx, float cy)
	{
		// n and o place the diagonal end points on the circle, since 0.70710677 squared times two
		// is about 1; p and q are the shorter tangent offsets used for each arc's control point.
		float n = 0.70710677f * r;
		float o = -0.70710677f * r;
		float p = 0.41421357f * r;
		float q = -0.41421357f * r;

		List<float[]> curves = new List<float[]>();

		// Eight quadratic 45-degree arcs, each converted to a cubic curve.
		curves.addItem(quadToCubic(new float[] { cx + r, cy, cx + r, cy + q, cx + n, cy + o }));
		curves.addItem(quadToCubic(new float[] { cx + n, cy + o, cx + p, cy - r, cx, cy - r }));
		curves.addItem(quadToCubic(new float[] { cx, cy - r, cx + q, cy - r, cx + o, cy + o }));
		curves.addItem(quadToCubic(new float[] { cx + o, cy + o, cx - r, cy + q, cx - r, cy }));
		curves.addItem(quadToCubic(new float[] { cx - r, cy, cx - r, cy + p, cx + o, cy + n }));
		curves.addItem(quadToCubic(new float[] { cx + o, cy + n, cx + q, cy + r, cx, cy + r }));
		curves.addItem(quadToCubic(new float[] { cx, cy + r, cx + p, cy + r, cx + n, cy + n }));
		curves.addItem(quadToCubic(new float[] { cx + n, cy + n, cx + r, cy + p, cx + r, cy }));

		return curves;
	}

	public static List<float[]> ellipseCurves(float x, float y, float w, float h)
	{
		float a = w / 2;
		float cx = x + a;
		float b0 = h / 2;
		float cy = y + b0;

		float ka = a * 0.5522848f;
		float kb = b0 * 0.5522848f;

		//Bezier approximation for ellipse.
		float ax = cx + a;
		float ay = cy + b0;

		List<float[]> curves = new List<float[]>();

		// The arcs run left, top, right, bottom and back to left, with controls 0.5522848 of a
		// radius along each tangent. For x = 0, y = 0, w = 4, h = 2, the first arc goes from (0,
		// 1) to (2, 0).
		curves.addItem(new float[] { cx - a, cy, cx - a, cy - kb, cx - ka, cy - b0, cx, cy - b0 });
		curves.addItem(new float[] { cx, cy - b0, cx + ka, cy - b0, ax, cy - kb, ax, cy });
		curves.addItem(new float[] { ax, cy, ax, cy + kb, cx + ka, ay, cx, ay });
		curves.addItem(new float[] { cx, ay, cx - ka, ay, cx - a, cy + kb, cx - a, cy });

		return curves;
	}

	// Elevates a quadratic Bezier (6 values) to a cubic one (8 values); other input gives an empty array.
	public static float[] quadToCubic(float[] quadPoints)
	{
		if (quadPoints.length != 6)
		{
			return new float[]{};
		}

		float x0 = quadPoints[0];
		float y0 = quadPoints[1];
		// Each cubic control lies two thirds of the way from an end point toward the quadratic
		// control. The quadratic (0,0), (3,3), (6,0) gives cubic controls (2,2) and (4,2).
		float cx = 0.6666667f * quadPoints[2] + 0.33333334f * x0;
		float cy = 0.6666667f * quadPoints[3] + 0.33333334f * y0;

		float x = 0.33333334f * quadPoints[4] + 0.6666667f * quadPoints[2];
		float y = 0.33333334f * quadPoints[5] + 0.6666667f * quadPoints[3];

		return new float[] { x0, y0, cx, cy, x, y, quadPoints[4], quadPoints[5] };
	}
}
