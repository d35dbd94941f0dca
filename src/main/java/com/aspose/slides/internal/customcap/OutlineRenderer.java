/*
 * Draws a custom cap's stroke path at a line end. It traverses the cap's shape and forwards every
 * command to the sink, with each point rotated by the direction, scaled and moved to the end
 * point. drawPath gets a scale from CapScaleCalculator and multiplies the direction by it, so one
 * vector carries both rotation and size. drawOutline then maps each point with the inherited
 * transformX and transformY.
 */
package com.aspose.slides.internal.customcap;

import com.aspose.slides.internal.capscale.CapScaleCalculator;
import com.aspose.slides.internal.drawing.CustomLineCap;
import com.aspose.slides.internal.drawing.Matrix;
import com.aspose.slides.internal.drawing.Shape;
import com.aspose.slides.internal.render.PathConsumer;
import com.aspose.slides.internal.render.PathUtils;
import com.aspose.slides.internal.render.StrokeContext;

public class OutlineRenderer extends AbstractFillStrokeRenderer
{
	/**
	 * Built from the transform and context and used only to compute the per-cap scale.
	 */
	private final CapScaleCalculator outline;

	public OutlineRenderer(Matrix transform, StrokeContext context)
	{
		super(context);
		this.outline = new CapScaleCalculator(transform, context);
	}

	/**
	 * Point (px, py) maps to (x + px*dirX - py*dirY, y + px*dirY + py*dirX), a rotation and scale
	 * by the direction vector. closePath is passed through and endPath is dropped.
	 */
	private void drawOutline(Shape shape, final PathConsumer sink, final float x, final float y, final float dirX,
	    final float dirY)
	{
		PathUtils.traverse(shape, new PathConsumer()
		{
			@Override
			public void closePath()
			{
				sink.closePath();
			}

			@Override
			public void moveTo(float px, float py)
			{
				// Example: end (5, 5), direction (0, 2) and point (1, 0) give moveTo(5, 7), a
				// quarter turn and a doubling.
				sink.moveTo(OutlineRenderer.this.transformX(x, dirX, dirY, px, py),
				    OutlineRenderer.this.transformY(y, dirX, dirY, px, py));
			}

			@Override
			public void quadTo(float px1, float py1, float px2, float py2)
			{
				sink.quadTo(OutlineRenderer.this.transformX(x, dirX, dirY, px1, py1),
				    OutlineRenderer.this.transformY(y, dirX, dirY, px1, py1),
				    OutlineRenderer.this.transformX(x, dirX, dirY, px2, py2),
				    OutlineRenderer.this.transformY(y, dirX, dirY, px2, py2));
			}

			@Override
			public void curveTo(float px1, float py1, float px2, float py2, float px3, float py3)
			{
				sink.curveTo(OutlineRenderer.this.transformX(x, dirX, dirY, px1, py1),
				    OutlineRenderer.this.transformY(y, dirX, dirY, px1, py1),
				    OutlineRenderer.this.transformX(x, dirX, dirY, px2, py2),
				    OutlineRenderer.this.transformY(y, dirX, dirY, px2, py2),
				    OutlineRenderer.this.transformX(x, dirX, dirY, px3, py3),
				    OutlineRenderer.this.transformY(y, dirX, dirY, px3, py3));
			}

			@Override
			public void endPath()
			{
			}

			@Override
			public void lineTo(float px, float py)
			{
				sink.lineTo(OutlineRenderer.this.transformX(x, dirX, dirY, px, py),
				    OutlineRenderer.this.transformY(y, dirX, dirY, px, py));
			}
		});

	}

	@Override
	protected void drawPath(PathConsumer sink, CustomLineCap cap, float x, float y, float dirX, float dirY)
	{
		// Example: a scale of 3 with direction (1, 0) gives (3, 0), so cap point (1, 0) lands 3
		// units ahead of the end point.
		float scale = this.outline.computeScale(cap);

		drawOutline(cap.getStrokePath(), sink, x, y, scale * dirX, scale * dirY);
	}

}
