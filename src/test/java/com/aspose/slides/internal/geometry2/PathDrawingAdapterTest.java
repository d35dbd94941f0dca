package com.aspose.slides.internal.geometry2;

import static org.junit.Assert.assertArrayEquals;

import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.opentype.AffineMatrix;
import com.aspose.slides.internal.opentype.PointShape;
import com.aspose.slides.internal.opentype.RectShape;

import org.junit.Test;

/**
 * Outline items drawn into a path: a move starts a figure, a line and a curve run on from the
 * last point, the end closes the figure.
 */
public class PathDrawingAdapterTest
{
	@Test
	public void outlineItemsBecomeOneClosedFigure()
	{
		PathSink sink = new PathSink(0);
		PathDrawingAdapter adapter = new PathDrawingAdapter(sink);
		adapter.point(new PointShape(0, 0));
		adapter.rectangle(new RectShape(10, 0));
		// Controls (10, 5) and (5, 10), end (0, 10).
		adapter.transform(new AffineMatrix(10, 5, 5, 10, 0, 10));
		adapter.end();
		Span[] points = sink.getPathPoints();
		float[] xy = new float[points.length * 2];
		for (int i = 0; i < points.length; i++)
		{
			xy[2 * i] = points[i].getX();
			xy[2 * i + 1] = points[i].getY();
		}
		assertArrayEquals(new float[] { 0, 0, 10, 0, 10, 5, 5, 10, 0, 10 }, xy, 0f);
		assertArrayEquals(new byte[] { 0, 1, 3, 3, (byte) 0x83 }, sink.getPointTypes());
	}
}
