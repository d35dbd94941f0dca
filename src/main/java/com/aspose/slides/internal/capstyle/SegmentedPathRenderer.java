/*
 * Draws a cap once per sub-segment of a line end, or once for the end itself when it has none,
 * delegating each piece to appendSegment. The reference vector always comes from the parent end's
 * basis, while the point and basis come from the piece. Fill passes the parent's normal as
 * reference and (normal, direction) as (u, v). Stroke passes the parent's direction and
 * (direction, normal). The side argument is never read.
 */
package com.aspose.slides.internal.capstyle;

import com.aspose.slides.internal.cap.FillStrokeRenderer;
import com.aspose.slides.internal.lineend.Basis;
import com.aspose.slides.internal.lineend.LineEnd;
import com.aspose.slides.internal.outline.Stroker;
import com.aspose.slides.internal.render.PathConsumer;

public abstract class SegmentedPathRenderer implements FillStrokeRenderer
{

	/**
	 * Package-private, so only classes in this package can extend it.
	 */
	SegmentedPathRenderer()
	{
	}

	/**
	 * Every sub-segment of one end gets the same reference, the parent's normal, even though each
	 * has its own basis.
	 */
	private void fillSegment(PathConsumer sink, LineEnd lineEnd, LineEnd part)
	{
		Basis lineEndBasis = lineEnd.basis;

		float refX = lineEndBasis.nx;

		float refY = lineEndBasis.ny;

		float x = part.point.getX();
		float y = part.point.getY();

		Basis basis = part.basis;

		this.appendSegment(sink, refX, refY, x, y, basis.nx, basis.ny, basis.dx, basis.dy);
	}

	private void strokeSegment(PathConsumer sink, LineEnd lineEnd, LineEnd part)
	{
		Basis lineEndBasis = lineEnd.basis;

		float refX = lineEndBasis.dx;

		float refY = lineEndBasis.dy;

		float x = part.point.getX();
		float y = part.point.getY();

		Basis basis = part.basis;

		this.appendSegment(sink, refX, refY, x, y, basis.dx, basis.dy, basis.nx, basis.ny);
	}

	protected abstract void appendSegment(PathConsumer sink, float refX, float refY, float x, float y, float ux,
	    float uy, float vx, float vy);

	@Override
	public void renderFill(PathConsumer sink, LineEnd lineEnd, Stroker.Side side)
	{
		if (lineEnd.hasSubSegments())
		{
			for (LineEnd part : lineEnd.getSubSegments())
			{
				this.fillSegment(sink, lineEnd, part);
			}

		}
		else
		{
			// With no sub-segments the end is both parent and piece, so reference and basis come
			// from one Basis.
			this.fillSegment(sink, lineEnd, lineEnd);
		}
	}

	@Override
	public void renderStroke(PathConsumer sink, LineEnd lineEnd, Stroker.Side side)
	{

		if (lineEnd.hasSubSegments())
		{
			for (LineEnd part : lineEnd.getSubSegments())
			{
				this.strokeSegment(sink, lineEnd, part);
			}

		}
		else
		{
			this.strokeSegment(sink, lineEnd, lineEnd);
		}
	}
}
