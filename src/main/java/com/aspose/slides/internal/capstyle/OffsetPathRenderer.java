/*
 * Appends a cap whose outline comes from an AnchorGeometry, built from this instance's AnchorStyle
 * and the end's two basis vectors, then shifted to the end point. renderFill keeps the basis on
 * LEFT and negates it on any other side. renderStroke does the opposite, so fill and stroke on the
 * same side face opposite ways. appendOffsetCurve builds the geometry, and appendOffsetPath walks
 * its contour in the direction the geometry reports. Each segment goes to the sink through an
 * adapter that adds the offset.
 */
package com.aspose.slides.internal.capstyle;

import com.aspose.slides.internal.anchor.AnchorGeometry;
import com.aspose.slides.internal.anchor.AnchorStyle;
import com.aspose.slides.internal.cap.FillStrokeRenderer;
import com.aspose.slides.internal.contour.Contour;
import com.aspose.slides.internal.contour.ContourSegment;
import com.aspose.slides.internal.drawing.Matrix;
import com.aspose.slides.internal.lineend.Basis;
import com.aspose.slides.internal.lineend.LineEnd;
import com.aspose.slides.internal.outline.Stroker;
import com.aspose.slides.internal.render.PathConsumer;

import java.util.Iterator;

public class OffsetPathRenderer implements FillStrokeRenderer
{
	/**
	 * Created once from the size and transform and shared by every geometry this renderer builds.
	 */
	private final AnchorStyle offset;

	public OffsetPathRenderer(float size, Matrix transform)
	{
		this.offset = new AnchorStyle(size, transform);
	}

	private void appendOffsetPath(final PathConsumer sink, final float offsetX, final float offsetY,
	    boolean reversed, Contour contour)
	{
		// Forwards the contour to the sink shifted by (offsetX, offsetY), without closing it.
		PathConsumer shifted = new PathConsumer()
		{
			@Override
			public void closePath()
			{
			}

			@Override
			public void moveTo(float px, float py)
			{
				// Example: offset (10, 5) and point (2, -1) reach the sink as moveTo(12, 4).
				sink.moveTo(offsetX + px, offsetY + py);
			}

			@Override
			public void quadTo(float px1, float py1, float px2, float py2)
			{
				sink.quadTo(px1 + offsetX, py1 + offsetY, offsetX + px2, offsetY + py2);
			}

			@Override
			public void curveTo(float px1, float py1, float px2, float py2, float px3, float py3)
			{
				sink.curveTo(px1 + offsetX, py1 + offsetY, offsetX + px2, offsetY + py2, offsetX + px3,
				    offsetY + py3);
			}

			@Override
			public void endPath()
			{
			}

			@Override
			public void lineTo(float px, float py)
			{
				sink.lineTo(offsetX + px, offsetY + py);
			}
		};

		Iterator<ContourSegment> iterator;

		// The geometry decides traversal order, so a reversed contour is emitted from its last
		// segment back to its first.
		if (reversed)
		{
			iterator = contour.reverseIterator();
		}
		else
		{
			iterator = contour.forwardIterator();
		}

		while (iterator.hasNext())
		{
			iterator.next().emitTo(shifted);
		}

	}

	/**
	 * The geometry sees only the basis vectors. (x, y) is applied afterwards purely as a
	 * translation of every emitted point.
	 */
	protected void appendOffsetCurve(PathConsumer sink, float x, float y, float ux, float uy, float vx, float vy)
	{
		AnchorGeometry geometry = new AnchorGeometry(this.offset, ux, uy, vx, vy, false);

		this.appendOffsetPath(sink, x, y, geometry.isReversed(), geometry.getContour());
	}

	@Override
	public void renderFill(PathConsumer sink, LineEnd lineEnd, Stroker.Side side)
	{
		float x;
		float y;
		float ux;
		float uy;
		float vx;
		float vy;

		// Any side other than LEFT, including null, takes the else branch. Negating both vectors
		// turns the cap by 180 degrees.
		if (side == Stroker.Side.LEFT)
		{
			x = lineEnd.point.getX();
			y = lineEnd.point.getY();

			Basis basis = lineEnd.basis;

			ux = basis.dx;
			uy = basis.dy;
			vx = basis.nx;
			vy = basis.ny;
		}
		else
		{
			x = lineEnd.point.getX();
			y = lineEnd.point.getY();

			Basis basis = lineEnd.basis;

			ux = -basis.dx;
			uy = -basis.dy;
			vx = -basis.nx;
			vy = -basis.ny;
		}

		this.appendOffsetCurve(sink, x, y, ux, uy, vx, vy);
	}

	@Override
	public void renderStroke(PathConsumer sink, LineEnd lineEnd, Stroker.Side side)
	{
		float x;
		float y;
		float ux;
		float uy;
		float vx;
		float vy;

		// Mirror of renderFill: the basis is negated on LEFT and used as is otherwise.
		if (side == Stroker.Side.LEFT)
		{
			x = lineEnd.point.getX();
			y = lineEnd.point.getY();

			Basis basis = lineEnd.basis;

			ux = -basis.dx;
			uy = -basis.dy;
			vx = -basis.nx;
			vy = -basis.ny;
		}
		else
		{
			x = lineEnd.point.getX();
			y = lineEnd.point.getY();

			Basis basis = lineEnd.basis;

			ux = basis.dx;
			uy = basis.dy;
			vx = basis.nx;
			vy = basis.ny;
		}

		this.appendOffsetCurve(sink, x, y, ux, uy, vx, vy);
	}
}
