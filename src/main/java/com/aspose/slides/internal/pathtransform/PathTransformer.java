/*
 * Flattens the path's points into an x, y array, maps them all through the matrix in one call,
 * then rebuilds a new path with the same fill mode by walking the point types.
 */
package com.aspose.slides.internal.pathtransform;

import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.drawing2d.TransformMatrix;
import com.aspose.slides.internal.geometry.GraphicsPath;

/**
 * Maps a path through a transform into a new path; the given path is left as it is.
 */
public final class PathTransformer
{
	private PathTransformer()
	{
	}

	public static GraphicsPath transform(TransformMatrix matrix, GraphicsPath path)
	{
		Span[] p = path.getPathPoints();
		byte[] types = path.getPointTypes();
		float[] xy = new float[p.length * 2];
		for (int i = 0; i < p.length; i++)
		{
			xy[2 * i] = p[i].getX();
			xy[2 * i + 1] = p[i].getY();
		}
		matrix.getNative().mapPoints(xy);
		GraphicsPath result = new GraphicsPath(path.getFillMode());
		for (int i = 0; i < p.length; i++)
		{
			// The low three bits give the point type: 0 starts a figure, 3 a Bezier point,
			// anything else a line from the previous point.
			int type = types[i] & 7;
			if (type == 0)
				result.startFigure();
			else if (type == 3 && i + 2 < p.length)
			{
				// The previous point is the curve's start, so points i-1 to i+2 make the four
				// Bezier points; the i += 2 skips the two already used.
				result.addBezier(xy[2 * i - 2], xy[2 * i - 1], xy[2 * i], xy[2 * i + 1],
						xy[2 * i + 2], xy[2 * i + 3], xy[2 * i + 4], xy[2 * i + 5]);
				i += 2;
			}
			else
				result.addLine(xy[2 * i - 2], xy[2 * i - 1], xy[2 * i], xy[2 * i + 1]);
			// Bit 0x80 marks a figure's last point; after a Bezier, i sits on the curve's end
			// point, so its flag is read.
			if ((types[i] & 0x80) != 0)
				result.closeFigure();
		}
		return result;
	}
}
