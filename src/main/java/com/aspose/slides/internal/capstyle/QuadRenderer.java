/*
 * Appends one closed quadrilateral through four points: the end point plus u, a corner plus u, the
 * same corner plus v, and the end point plus v. The corner is the end point offset by the
 * reference vector turned a quarter turn.
 */
package com.aspose.slides.internal.capstyle;

import com.aspose.slides.internal.render.PathConsumer;

public class QuadRenderer extends SegmentedPathRenderer
{
	@Override
	protected void appendSegment(PathConsumer sink, float refX, float refY, float x, float y, float ux, float uy,
	    float vx, float vy)
	{
		// Example: ref = (1, 0) at end point (5, 5) puts the corner at (5, 6).
		float cornerX = x - refY;
		float cornerY = refX + y;

		sink.moveTo(x + ux, y + uy);
		sink.lineTo(ux + cornerX, uy + cornerY);
		sink.lineTo(cornerX + vx, cornerY + vy);
		sink.lineTo(x + vx, y + vy);

		sink.closePath();
	}
}
