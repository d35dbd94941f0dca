/*
 * Appends one closed four-point path around the end point, with both basis vectors scaled by 1.45
 * and u also turned a quarter turn.
 */
package com.aspose.slides.internal.capstyle;

import com.aspose.slides.internal.render.PathConsumer;

public class DiamondRenderer extends ShapeRenderer
{
	@Override
	protected void appendShape(PathConsumer sink, float x, float y, float ux, float uy, float vx, float vy)
	{
		float offsetY = uy * 1.45f;
		float firstX = x - offsetY;

		float offsetX = ux * 1.45f;
		float firstY = y + offsetX;

		float secondX = x + offsetY;
		float secondY = y - offsetX;

		// Example with (x, y) = (0, 0), u = (1, 0) and v = (0, 1): the path visits (1.45, 1.45),
		// (1.45, -1.45), (0, 0) and (0, 2.9), then closes.
		sink.moveTo(firstX + offsetX, firstY + offsetY);
		sink.lineTo(offsetX + secondX, offsetY + secondY);

		float extentX = vx * 1.45f;
		float extentY = vy * 1.45f;

		sink.lineTo(secondX + extentX, secondY + extentY);
		sink.lineTo(firstX + extentX, firstY + extentY);

		sink.closePath();
	}
}
