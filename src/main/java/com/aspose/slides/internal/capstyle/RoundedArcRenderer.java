/*
 * Implements appendArc as a closed quadrilateral. Its points are the end point plus u, the chosen
 * curve crossing plus u, that crossing plus v, and the end point plus v. Returning true from
 * isClosedArc makes each sub-segment of an end draw its own quadrilateral.
 */
package com.aspose.slides.internal.capstyle;

import com.aspose.slides.internal.drawing.Matrix;
import com.aspose.slides.internal.primitives.Span;
import com.aspose.slides.internal.render.PathConsumer;

public class RoundedArcRenderer extends BoundedArcRenderer
{
	public RoundedArcRenderer(float size, Matrix transform)
	{
		super(size, transform);
	}

	@Override
	protected void appendArc(PathConsumer sink, float x, float y, float ux, float uy, float vx, float vy,
	    float refX, float refY, boolean stroke)
	{

		Span span = this.arcPoint(refX, refY, stroke);

		// arcPoint works relative to the origin, so the crossing is shifted by the end point; for
		// example, crossing (2, 3) at (10, 10) gives (12, 13).
		float arcX = span.getX() + x;
		float arcY = span.getY() + y;

		sink.moveTo(x + ux, y + uy);
		sink.lineTo(ux + arcX, uy + arcY);
		sink.lineTo(arcX + vx, arcY + vy);
		sink.lineTo(x + vx, y + vy);
		sink.closePath();
	}

	@Override
	protected boolean isClosedArc()
	{
		return true;
	}
}
