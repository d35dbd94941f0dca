package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.drawing.Span;

/**
 * Makes a text figure's outline from a drawn path: one subpath per figure holding its points in
 * order; a closed figure is filled.
 */
public final class PathShapeFactory
{
	private PathShapeFactory()
	{
	}

	public static PathCollection createShape(PathSink sink)
	{
		PathCollection shape = new PathCollection();
		Span[] points = sink.getPathPoints();
		byte[] types = sink.getPointTypes();
		for (int start = 0, end; start < points.length; start = end)
		{
			end = start + 1;
			while (end < points.length && (types[end] & 7) != 0)
				end++;
			Subpath figure = new Subpath(end - start, (types[end - 1] & 0x80) != 0);
			for (int i = start; i < end; i++)
				figure.addPoint(new Point2D(points[i].getX(), points[i].getY()));
			shape.add(figure);
		}
		return shape;
	}
}
