package com.aspose.slides.internal.customcap;

import com.aspose.slides.internal.cap.FillStrokeRenderer;
import com.aspose.slides.internal.linecaps.CustomLineCap;
import com.aspose.slides.internal.lineend.Basis;
import com.aspose.slides.internal.lineend.LineEnd;
import com.aspose.slides.internal.outline.Stroker;
import com.aspose.slides.internal.render.PathConsumer;
import com.aspose.slides.internal.render.StrokeContext;

/**
 * Places a custom line cap at a line end. Both render methods pass the cap, the end point and a
 * direction to drawPath. The side argument is never read.
 */
public abstract class AbstractFillStrokeRenderer implements FillStrokeRenderer
{
	protected final StrokeContext context;

	protected AbstractFillStrokeRenderer(StrokeContext context)
	{
		this.context = context;
	}

	// X part of a cap point (by, cx) rotated by the direction (y, ax) and moved to x.
	protected float transformX(float x, float y, float ax, float by, float cx)
	{
		// Callers pass (x, dirX, dirY, px, py), which gives x + px*dirX - py*dirY. With direction
		// (0, 1) and cap point (1, 0), X stays x and transformY gives y + 1, so the cap's x axis
		// follows the direction.
		return x + by * y - cx * ax;
	}

	protected abstract void drawPath(PathConsumer sink, CustomLineCap cap, float x, float y, float dirX,
	    float dirY);

	@Override
	public void renderFill(PathConsumer sink, LineEnd lineEnd, Stroker.Side side)
	{
		CustomLineCap cap = this.context.getPen().getCustomStartCap();

		float x = lineEnd.point.getX();
		float y = lineEnd.point.getY();

		Basis basis = lineEnd.basis;

		// The start cap uses the basis direction negated, so it faces the opposite way from the
		// end cap drawn in renderStroke.
		this.drawPath(sink, cap, x, y, -basis.dx, -basis.dy);
	}

	// Y part of a cap point (localX, localY) rotated by the direction (dirX, dirY) and moved to y.
	protected float transformY(float y, float dirX, float dirY, float localX, float localY)
	{
		return y + localX * dirY + localY * dirX;
	}

	@Override
	public void renderStroke(PathConsumer sink, LineEnd lineEnd, Stroker.Side side)
	{
		CustomLineCap cap = this.context.getPen().getCustomEndCap();

		float x = lineEnd.point.getX();
		float y = lineEnd.point.getY();

		Basis basis = lineEnd.basis;

		this.drawPath(sink, cap, x, y, basis.dx, basis.dy);
	}
}
