/*
 * Checks which custom cap AbstractFillStrokeRenderer hands to drawPath, at which point and facing
 * which way, using a subclass whose drawPath only records its arguments, and checks the point
 * transform used for cap geometry.
 */
package com.aspose.slides.internal.customcap;

import static org.junit.Assert.*;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.linecaps.CustomLineCap;
import com.aspose.slides.internal.lineend.Basis;
import com.aspose.slides.internal.lineend.LineEnd;
import com.aspose.slides.internal.primitives.Span;
import com.aspose.slides.internal.render.PathConsumer;
import com.aspose.slides.internal.render.StrokeContext;
import org.junit.Test;

public class FillStrokeRendererTest
{
	/**
	 * Caps set on the pen; the asserts compare them by identity.
	 */
	private final CustomLineCap start = new CustomLineCap();
	private final CustomLineCap end = new CustomLineCap();
	/**
	 * End point (10, 20) with basis vectors (3, 4) and (-4, 3).
	 */
	private final LineEnd lineEnd = new LineEnd(new Span(10, 20), new Basis(3, 4, -4, 3), null, null);
	/**
	 * Written by drawPath so each test can read what the renderer passed.
	 */
	private CustomLineCap cap;
	private float[] drawn;

	/**
	 * Declared after start and end because field initializers run in order and context() reads
	 * both; placed above them, the pen would get null caps.
	 */
	private final AbstractFillStrokeRenderer renderer = new AbstractFillStrokeRenderer(context())
	{
		@Override
		protected void drawPath(PathConsumer sink, CustomLineCap c, float x, float y, float dirX, float dirY)
		{
			cap = c;
			drawn = new float[] { x, y, dirX, dirY };
		}
	};

	private StrokeContext context()
	{
		Pen pen = new Pen(Color.fromArgb(0xFF000000), 2);
		pen.setCustomStartCap(start);
		pen.setCustomEndCap(end);
		return new StrokeContext(pen.deepClone(), 0.25f);
	}

	@Test
	public void fillDrawsTheStartCapFacingAgainstTheBasis()
	{
		renderer.renderFill(null, lineEnd, null);
		assertSame(start, cap);
		// Fill reverses the basis direction to (-3, -4) at the end point; stroke uses (3, 4) as
		// given.
		assertArrayEquals(new float[] { 10, 20, -3, -4 }, drawn, 0);
	}

	@Test
	public void strokeDrawsTheEndCapAlongTheBasis()
	{
		renderer.renderStroke(null, lineEnd, null);
		assertSame(end, cap);
		assertArrayEquals(new float[] { 10, 20, 3, 4 }, drawn, 0);
	}

	@Test
	public void capPointIsRotatedByTheDirectionAndMovedToTheEnd()
	{
		// Cap point (1, 2) under direction (3, 4) at (10, 20): (10 + 3 - 8, 20 + 4 + 6).
		assertEquals(5, renderer.transformX(10, 3, 4, 1, 2), 0);
		assertEquals(30, renderer.transformY(20, 3, 4, 1, 2), 0);
	}
}
