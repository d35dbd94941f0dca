/*
 * Appends a closed cap made of two cubic Bezier arcs. The first runs from the end point plus u to
 * the end point plus u turned a quarter turn. The second runs on to the end point plus v, and the
 * path then closes back to the start.
 */
package com.aspose.slides.internal.capstyle;

import com.aspose.slides.internal.render.PathConsumer;

public class EllipseRenderer extends ShapeRenderer
{
	@Override
	protected void appendShape(PathConsumer sink, float x, float y, float ux, float uy, float vx, float vy)
	{
		float startX = x + ux;
		float startY = y + uy;

		sink.moveTo(startX, startY);

		// 0.5522848 is the Bezier control point factor for a quarter circle
		float controlX = uy * 0.5522848f;
		float controlY = ux * 0.5522848f;

		// Middle point is u rotated 90 degrees; for example, u = (1, 0) gives (x, y + 1).
		float middleX = x - uy;
		float middleY = y + ux;

		sink.curveTo(startX - controlX, startY + controlY, middleX + controlY, middleY + controlX, middleX, middleY);

		float endControlX = vx * 0.5522848f;
		float endControlY = vy * 0.5522848f;

		float endX = x + vx;
		float endY = y + vy;
		// Both control points of this arc are built from v, not from the middle point.
		sink.curveTo(x + vy + endControlX, y - vx + endControlY, endX + endControlY, endY - endControlX, endX,
		    endY);
		sink.closePath();
	}
}
