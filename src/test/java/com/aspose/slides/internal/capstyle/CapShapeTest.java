package com.aspose.slides.internal.capstyle;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.lineend.Basis;
import com.aspose.slides.internal.lineend.LineEnd;
import com.aspose.slides.internal.outline.Stroker;
import com.aspose.slides.internal.primitives.Span;
import com.aspose.slides.internal.render.PathConsumer;

import org.junit.Test;

public class CapShapeTest
{
	/** Writes each command as text, coordinates rounded to 3 decimals. */
	private static final class Recorder implements PathConsumer
	{
		final StringBuilder out = new StringBuilder();

		private void add(String op, float... v)
		{
			out.append(op);
			for (float f : v)
				out.append(' ').append(Math.round(f * 1000f) / 1000f);
			out.append(';');
		}

		public void moveTo(float x, float y) { add("M", x, y); }
		public void lineTo(float x, float y) { add("L", x, y); }
		public void quadTo(float cx, float cy, float x, float y) { add("Q", cx, cy, x, y); }
		public void curveTo(float c1x, float c1y, float c2x, float c2y, float x, float y) { add("C", c1x, c1y, c2x, c2y, x, y); }
		public void closePath() { add("Z"); }
	}

	private static LineEnd end()
	{
		// Line end at (10, 10) heading along x, cap size 2.
		return new LineEnd(new Span(10f, 10f), new Basis(2f, 0f, 0f, 2f), new Span(0f, 0f), null);
	}

	@Test
	public void diamondCornersAreOnePointFourFiveBasisLengthsOut()
	{
		Recorder r = new Recorder();
		new DiamondRenderer().renderFill(r, end(), Stroker.Side.LEFT);
		// Fill takes (u, v) = (n, d) = ((0, 2), (2, 0)). The corners are point -+ 1.45 (-uy, ux),
		// i.e. (7.1, 10) and (12.9, 10), shifted by 1.45 u on the first edge and 1.45 v on the
		// second.
		assertEquals("M 7.1 12.9;L 12.9 12.9;L 15.8 10.0;L 10.0 10.0;Z;", r.out.toString());
	}

	@Test
	public void ellipseStrokeSwapsTheAxes()
	{
		Recorder fill = new Recorder();
		new EllipseRenderer().renderFill(fill, end(), Stroker.Side.LEFT);
		Recorder stroke = new Recorder();
		new EllipseRenderer().renderStroke(stroke, end(), Stroker.Side.LEFT);
		// Fill starts at point + n, stroke at point + d.
		assertEquals("M 10.0 12.0;", fill.out.substring(0, fill.out.indexOf(";") + 1));
		assertEquals("M 12.0 10.0;", stroke.out.substring(0, stroke.out.indexOf(";") + 1));
	}
}
