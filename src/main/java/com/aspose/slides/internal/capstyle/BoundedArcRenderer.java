/*
 * Builds a line-end cap from where a ray toward a reference vector crosses a curve made from the
 * size and transform. fillArc and strokeArc unpack a LineEnd's point, basis vectors and reference
 * into appendArc, passing false and true as the stroke flag. Subclasses implement appendArc and
 * may call arcPoint to pick one of the two crossings. When isClosedArc returns true and the end
 * has sub-segments, each sub-segment is drawn on its own instead of the whole end. The side
 * argument is never read.
 */
package com.aspose.slides.internal.capstyle;

import com.aspose.slides.internal.cap.FillStrokeRenderer;
import com.aspose.slides.internal.drawing.Matrix;
import com.aspose.slides.internal.lineend.Basis;
import com.aspose.slides.internal.lineend.LineEnd;
import com.aspose.slides.internal.outline.Curve;
import com.aspose.slides.internal.outline.LineSegment;
import com.aspose.slides.internal.outline.Stroker;
import com.aspose.slides.internal.outline.VectorMath;
import com.aspose.slides.internal.primitives.Span;
import com.aspose.slides.internal.render.PathConsumer;

public abstract class BoundedArcRenderer implements FillStrokeRenderer
{
	/**
	 * Built once in the constructor and reused by every arcPoint call, so all caps from one
	 * instance share the same size and transform.
	 */
	private final Curve curve;

	protected BoundedArcRenderer(float size, Matrix transform)
	{
		this.curve = Curve.create(size, transform);
	}

	private void fillArc(PathConsumer sink, LineEnd lineEnd)
	{

		float x = lineEnd.point.getX();

		float y = lineEnd.point.getY();

		Basis basis = lineEnd.basis;

		this.appendArc(sink, x, y, basis.dx, basis.dy, basis.nx, basis.ny, lineEnd.reference.getX(),
		    lineEnd.reference.getY(), false);
	}

	private void strokeArc(PathConsumer sink, LineEnd lineEnd)
	{

		float x = lineEnd.point.getX();

		float y = lineEnd.point.getY();

		Basis basis = lineEnd.basis;

		this.appendArc(sink, x, y, basis.dx, basis.dy, basis.nx, basis.ny, lineEnd.reference.getX(),
		    lineEnd.reference.getY(), true);
	}

	/**
	 * Intersects the segment from (0,0) to (refX, refY) with the curve. The result is relative to
	 * the origin, so callers add the end point. At least one crossing must come back, and a second
	 * one whenever useSecond holds, or the array access fails.
	 */
	protected Span arcPoint(float refX, float refY, boolean stroke)
	{
		LineSegment line = new LineSegment(new Span(0.0f, 0.0f), new Span(refX, refY));
		Span[] spans = this.curve.intersect(line);

		Span span = spans[0];

		// Angle in degrees between the first crossing and the reference vector; only its sign
		// range against plus or minus 90 matters below.
		float angle = (float)Math.toDegrees(VectorMath.angleBetween(span.getX(), span.getY(), refX, refY));

		// Choose between the two intersections by the angle between the first one and the reference vector.
		boolean useSecond = stroke && (-90.0f >= angle || angle >= 90.0f) || !stroke && -90.0f < angle
		    && angle < 90.0f;

		// Example: at 135 degrees a stroke takes spans[1] and a fill keeps spans[0]. At 30 degrees
		// it is the other way round. At exactly plus or minus 90, a stroke takes spans[1] and a
		// fill keeps spans[0].
		if (useSecond)
		{
			return spans[1];
		}

		return span;
	}

	/**
	 * (x, y) is the end point, (ux, uy) and (vx, vy) are the two basis vectors, and (refX, refY)
	 * is the end's reference point. stroke is true from renderStroke and false from renderFill.
	 */
	protected abstract void appendArc(PathConsumer sink, float x, float y, float ux, float uy, float vx, float vy,
	    float refX, float refY, boolean stroke);

	/**
	 * The default of false makes both render methods draw the whole end once, even when it has
	 * sub-segments.
	 */
	protected boolean isClosedArc()
	{
		return false;
	}

	@Override
	public void renderFill(PathConsumer sink, LineEnd lineEnd, Stroker.Side side)
	{
		if (this.isClosedArc() && lineEnd.hasSubSegments())
		{
			for (LineEnd part : lineEnd.getSubSegments())
			{
				this.fillArc(sink, part);
			}

		}
		else
		{
			this.fillArc(sink, lineEnd);
		}
	}

	@Override
	public void renderStroke(PathConsumer sink, LineEnd lineEnd, Stroker.Side side)
	{
		if (this.isClosedArc() && lineEnd.hasSubSegments())
		{
			for (LineEnd part : lineEnd.getSubSegments())
			{
				this.strokeArc(sink, part);
			}

		}
		else
		{
			this.strokeArc(sink, lineEnd);
		}

	}
}
