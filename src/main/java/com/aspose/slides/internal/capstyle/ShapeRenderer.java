/*
 * Passes the end point and its basis to appendShape exactly once per call, ignoring sub-segments
 * and side. Fill hands over the normal as u and the direction as v; stroke swaps them. A fill and
 * a stroke of the same shape therefore come out rotated relative to each other.
 */
package com.aspose.slides.internal.capstyle;

import com.aspose.slides.internal.cap.FillStrokeRenderer;
import com.aspose.slides.internal.lineend.Basis;
import com.aspose.slides.internal.lineend.LineEnd;
import com.aspose.slides.internal.outline.Stroker;
import com.aspose.slides.internal.render.PathConsumer;

public abstract class ShapeRenderer implements FillStrokeRenderer
{

	/**
	 * Package-private, so subclasses must live in this package.
	 */
	ShapeRenderer()
	{
	}

	protected abstract void appendShape(PathConsumer sink, float x, float y, float ux, float uy, float vx,
	    float vy);

	@Override
	public void renderFill(PathConsumer sink, LineEnd lineEnd, Stroker.Side side)
	{

		float x = lineEnd.point.getX();

		float y = lineEnd.point.getY();

		Basis basis = lineEnd.basis;

		this.appendShape(sink, x, y, basis.nx, basis.ny, basis.dx, basis.dy);
	}

	@Override
	public void renderStroke(PathConsumer sink, LineEnd lineEnd, Stroker.Side side)
	{
		float x = lineEnd.point.getX();

		float y = lineEnd.point.getY();

		Basis basis = lineEnd.basis;

		this.appendShape(sink, x, y, basis.dx, basis.dy, basis.nx, basis.ny);
	}
}
