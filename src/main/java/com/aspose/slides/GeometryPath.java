/*
 * Builds a GraphicsPath from move, line, arc and Bézier commands. The pen position is kept in x
 * and y, so each segment starts where the previous one ended. Before any moveTo, segments start at
 * (0,0). The fill mode and the stroke flag are stored beside the path.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.drawing2d.GraphicsPath;

/**
 * A geometry path in drawing units, built command by command from a current point. Arcs follow
 * the arcTo rule: the current point lies on the ellipse at the start angle (degrees).
 */
public class GeometryPath
{
	private final byte fillMode;
	private final boolean stroked;
	private final GraphicsPath path = new GraphicsPath();
	private float x;
	private float y;

	public GeometryPath(byte fillMode, boolean stroked)
	{
		this.fillMode = fillMode;
		this.stroked = stroked;
	}

	public final byte getFillMode() { return fillMode; }
	public final GraphicsPath getPath() { return path; }

	public final void moveTo(float x, float y)
	{
		path.startFigure();
		this.x = x;
		this.y = y;
	}

	public final void lineTo(float x, float y)
	{
		path.addLine(this.x, this.y, x, y);
		this.x = x;
		this.y = y;
	}

	public final void arcTo(float widthRadius, float heightRadius, float startAngle, float swingAngle)
	{
		double a = startAngle * Math.PI / 180, cos = Math.cos(a), sin = Math.sin(a);
		// r is the ellipse radius at angle a, from 1/r² = cos²/w² + sin²/h². Subtracting (cos·r,
		// sin·r) from the pen gives the centre. For example, with w = h = 10, angle 0 and the pen
		// at (20,5), r = 10, the centre is (10,5), and the box has left 0 and top -5.
		double r = 1 / Math.sqrt(cos * cos / widthRadius / widthRadius + sin * sin / heightRadius / heightRadius);
		float left = (float) (x - cos * r) - widthRadius, top = (float) (y - sin * r) - heightRadius;
		path.addArc(left, top, 2 * widthRadius, 2 * heightRadius, startAngle, swingAngle);
		Span last = path.getPathPoints()[path.getPointCount() - 1];
		x = last.getX();
		y = last.getY();
	}

	public final void quadraticBezierTo(float controlX, float controlY, float endX, float endY)
	{
		// Degree elevation: each cubic control point lies two thirds of the way from an endpoint
		// to the quadratic control.
		cubicBezierTo(x + (controlX - x) * 2f / 3f, y + (controlY - y) * 2f / 3f,
				endX + (controlX - endX) * 2f / 3f, endY + (controlY - endY) * 2f / 3f, endX, endY);
	}

	public final void cubicBezierTo(float c1x, float c1y, float c2x, float c2y, float endX, float endY)
	{
		path.addBezier(x, y, c1x, c1y, c2x, c2y, endX, endY);
		x = endX;
		y = endY;
	}

	public final void closeFigure()
	{
		path.closeFigure();
	}
}
