/*
 * Fills a custom cap by placing the cap's fill path at the line end, stroking it with a pen
 * derived from the cap, and emitting the resulting triangles to the sink. drawPath first builds
 * the pen. If twice its width is below the context tolerance, it returns without output. Otherwise
 * it scales the direction, maps the fill path into new PathData and loads it into this renderer's
 * own AnyElementData. It also sets an identity transform and turns antialiasing off, then runs
 * ShapeStroker on that element.
 */
package com.aspose.slides.internal.customcap;

import com.aspose.slides.internal.capscale.CapScaleCalculator;
import com.aspose.slides.internal.drawing.CustomLineCap;
import com.aspose.slides.internal.drawing.Matrix;
import com.aspose.slides.internal.drawing.Shape;
import com.aspose.slides.internal.geom.PathData;
import com.aspose.slides.internal.mesh.Triangle;
import com.aspose.slides.internal.primitives.Pen;
import com.aspose.slides.internal.runtime.AnyElementData;
import com.aspose.slides.internal.render.PathBuilder;
import com.aspose.slides.internal.render.PathConsumer;
import com.aspose.slides.internal.render.PathUtils;
import com.aspose.slides.internal.render.ShapeStroker;
import com.aspose.slides.internal.render.StrokeContext;

public class ShapeFillRenderer extends AbstractFillStrokeRenderer
{
	/**
	 * Built from the constructor argument. Every drawPath overwrites its shape, stroke context,
	 * transform and antialiasing flag.
	 */
	private final AnyElementData graphics;

	/**
	 * Built from the argument's transform and context and used only for the per-cap scale.
	 */
	private final CapScaleCalculator transform;

	public ShapeFillRenderer(AnyElementData anyElementData)
	{
		super(anyElementData.getContext());
		this.graphics = new AnyElementData(anyElementData);
		this.transform = new CapScaleCalculator(anyElementData.getTransform(), anyElementData.getContext());
	}

	/**
	 * Builds a new pen with the context pen's brush. Each axis factor of the pen's transform is
	 * taken as an absolute value and inverted when below 1, so the result is never under 1. The
	 * width is set only when neither factor was below 1. Line join and both caps are copied from
	 * the cap.
	 */
	private Pen computeScaleMatrix(CustomLineCap cap)
	{
		Pen pen = new Pen(this.context.getPen().getBrush());

		Matrix penTransform = this.context.getPen().getTransform();

		float scaleX = (float)Math.abs(penTransform.getScaleX());

		float scaleY = (float)Math.abs(penTransform.getScaleY());

		Math.abs(penTransform.getShearX());

		Math.abs(penTransform.getShearY());

		Matrix scaleMatrix;
		// Example: scaleX 0.5 and scaleY 3 become a diagonal of 2 and 3. A factor of exactly 0
		// becomes 1/0, that is infinity.
		scaleMatrix = new Matrix(scaleX < 1.0f ? 1.0f / scaleX : scaleX, 0.0f, 0.0f,
		    scaleY < 1.0f ? 1.0f / scaleY : scaleY, 0.0f, 0.0f);

		pen.setTransform(scaleMatrix);

		if (scaleX >= 1.0f && scaleY >= 1.0f)
		{
			// Example: a line width of 4 and a cap width scale of 0.5 give a pen width of 2.
			pen.setWidth(this.context.getLineWidth() * cap.getWidthScale());
		}

		pen.setLineJoin(cap.getStrokeJoin());

		// One-element arrays act as output slots that getStrokeCaps fills in.
		int[] startCap = new int[1];

		int[] endCap = new int[1];

		cap.getStrokeCaps(startCap, endCap);
		pen.setStartCap(startCap[0]);
		pen.setEndCap(endCap[0]);

		return pen;
	}

	/**
	 * Uses the same point mapping as OutlineRenderer's drawOutline, but collects the result in a
	 * PathBuilder and returns it as PathData. endPath is ignored and closePath is kept.
	 */
	private PathData createShadowPath(Shape shape, final float x, final float y, final float dirX,
	    final float dirY)
	{
		final PathBuilder builder = new PathBuilder();
		PathUtils.traverse(shape, new PathConsumer()
		{
			@Override
			public void closePath()
			{
				builder.closePath();
			}

			@Override
			public void moveTo(float px, float py)
			{
				builder.moveTo(ShapeFillRenderer.this.transformX(x, dirX, dirY, px, py),
				    ShapeFillRenderer.this.transformY(y, dirX, dirY, px, py));
			}

			@Override
			public void quadTo(float px1, float py1, float px2, float py2)
			{
				builder.quadTo(ShapeFillRenderer.this.transformX(x, dirX, dirY, px1, py1),
				    ShapeFillRenderer.this.transformY(y, dirX, dirY, px1, py1),
				    ShapeFillRenderer.this.transformX(x, dirX, dirY, px2, py2),
				    ShapeFillRenderer.this.transformY(y, dirX, dirY, px2, py2));
			}

			@Override
			public void curveTo(float px1, float py1, float px2, float py2, float px3, float py3)
			{
				builder.curveTo(ShapeFillRenderer.this.transformX(x, dirX, dirY, px1, py1),
				    ShapeFillRenderer.this.transformY(y, dirX, dirY, px1, py1),
				    ShapeFillRenderer.this.transformX(x, dirX, dirY, px2, py2),
				    ShapeFillRenderer.this.transformY(y, dirX, dirY, px2, py2),
				    ShapeFillRenderer.this.transformX(x, dirX, dirY, px3, py3),
				    ShapeFillRenderer.this.transformY(y, dirX, dirY, px3, py3));
			}

			@Override
			public void endPath()
			{
			}

			@Override
			public void lineTo(float px, float py)
			{
				builder.lineTo(ShapeFillRenderer.this.transformX(x, dirX, dirY, px, py),
				    ShapeFillRenderer.this.transformY(y, dirX, dirY, px, py));
			}
		});

		return builder.toPath();
	}

	@Override
	protected void drawPath(PathConsumer sink, CustomLineCap cap, float x, float y, float dirX, float dirY)
	{
		Pen pen = this.computeScaleMatrix(cap);

		// Example: width 0.3 and tolerance 1 give 0.6 < 1, so the cap draws nothing.
		if (pen.getWidth() * 2.0f < this.context.getTolerance())
		{
			return;
		}

		float scale = this.transform.computeScale(cap);

		Shape shape = Shape.fromPath(this.createShadowPath(cap.getFillPath(), x, y, scale * dirX, scale * dirY));

		this.graphics.setShape(shape);

		// The stroke context pairs the derived pen with the tolerance already held by this
		// element's context.
		this.graphics.setStrokeContext(new StrokeContext(pen, this.graphics.getContext().getTolerance()));

		// The path points are already rotated, scaled and placed at the end point, so an identity
		// transform keeps this element from moving them again.
		this.graphics.setTransform(Matrix.IDENTITY.copy());
		this.graphics.setAntialiasing(false);

		ShapeStroker stroker = new ShapeStroker(this.graphics);

		// Each triangle's three parts are emitted in the order first, second, third.
		for (Triangle triangle : stroker.stroke().getTriangles())
		{
			PathUtils.emit(triangle.first, sink);
			PathUtils.emit(triangle.second, sink);
			PathUtils.emit(triangle.third, sink);
		}

	}
}
