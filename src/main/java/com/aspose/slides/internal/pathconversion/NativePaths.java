package com.aspose.slides.internal.pathconversion;

import android.graphics.Path;

import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.drawing2d.GraphicsPath;

/**
 * Turns a GraphicsPath into the Android Path a canvas draws: type 0 moves, 1 draws a line, three
 * 3s draw a cubic curve, and the 0x80 flag closes the figure; fill mode 1 winds, 0 is even-odd.
 */
public final class NativePaths
{
	private NativePaths()
	{
	}

	public static Path toNative(GraphicsPath path)
	{
		Path result = new Path();
		result.setFillType(path.getFillMode() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
		Span[] p = path.getPathPoints();
		byte[] types = path.getPointTypes();
		for (int i = 0; i < p.length; i++)
		{
			int type = types[i] & 7;
			if (type == 0)
				result.moveTo(p[i].getX(), p[i].getY());
			else if (type == 3 && i + 2 < p.length)
			{
				result.cubicTo(p[i].getX(), p[i].getY(), p[i + 1].getX(), p[i + 1].getY(), p[i + 2].getX(), p[i + 2].getY());
				i += 2;
			}
			else
				result.lineTo(p[i].getX(), p[i].getY());
			if ((types[i] & 0x80) != 0)
				result.close();
		}
		return result;
	}
}
