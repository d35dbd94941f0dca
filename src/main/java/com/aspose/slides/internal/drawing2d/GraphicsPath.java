package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Span;

import java.util.Arrays;

/**
 * A path of figures kept as points with a type byte each: 0 starts a figure, 1 is a line end,
 * 3 is a cubic Bezier point (three in a row per curve), and the flag 0x80 closes the figure at
 * that point. Fill mode 0 is alternate (even-odd), 1 is winding.
 */
public class GraphicsPath
{
	private float[] xs = new float[16];
	private float[] ys = new float[16];
	private byte[] types = new byte[16];
	private int count;
	private boolean figureOpen;
	private int fillMode;

	public GraphicsPath()
	{
	}

	public GraphicsPath(int fillMode)
	{
		this.fillMode = fillMode;
	}

	public int getFillMode()
	{
		return fillMode;
	}

	public void setFillMode(int value)
	{
		fillMode = value;
	}

	public int getPointCount()
	{
		return count;
	}

	public Span[] getPathPoints()
	{
		Span[] points = new Span[count];
		for (int i = 0; i < count; i++)
			points[i] = new Span(xs[i], ys[i]);
		return points;
	}

	public Span[] getPoints()
	{
		return getPathPoints();
	}

	public byte[] getPointTypes()
	{
		return Arrays.copyOf(types, count);
	}

	private void append(float x, float y, int type)
	{
		if (count == xs.length)
		{
			xs = Arrays.copyOf(xs, count * 2);
			ys = Arrays.copyOf(ys, count * 2);
			types = Arrays.copyOf(types, count * 2);
		}
		xs[count] = x;
		ys[count] = y;
		types[count] = (byte) type;
		count++;
	}

	/**
	 * Continues the open figure from (x, y); when the figure is new, or (x, y) is not where it
	 * stands, (x, y) is a start point or a joining line point.
	 */
	private void moveOrJoin(float x, float y)
	{
		if (!figureOpen)
		{
			append(x, y, 0);
			figureOpen = true;
		}
		else if (xs[count - 1] != x || ys[count - 1] != y)
		{
			append(x, y, 1);
		}
	}

	public void startFigure()
	{
		figureOpen = false;
	}

	/** Closes the current figure back to its start point; the next shape starts a new figure. */
	public void closeFigure()
	{
		if (count > 0)
			types[count - 1] |= (byte) 0x80;
		figureOpen = false;
	}

	public void clear()
	{
		count = 0;
		figureOpen = false;
	}

	public void addLine(float x1, float y1, float x2, float y2)
	{
		moveOrJoin(x1, y1);
		append(x2, y2, 1);
	}

	public void addBezier(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4)
	{
		moveOrJoin(x1, y1);
		append(x2, y2, 3);
		append(x3, y3, 3);
		append(x4, y4, 3);
	}

	/** A closed figure of four lines, clockwise from the top-left corner. */
	public void addRectangle(GeometryMath rect)
	{
		startFigure();
		append(rect.getLeft(), rect.getTop(), 0);
		append(rect.getRight(), rect.getTop(), 1);
		append(rect.getRight(), rect.getBottom(), 1);
		append(rect.getLeft(), rect.getBottom(), 1);
		figureOpen = true;
		closeFigure();
	}

	/** A closed ellipse inscribed in the rectangle, as four Bezier quarters. */
	public void addEllipse(float x, float y, float width, float height)
	{
		startFigure();
		addArc(x, y, width, height, 0f, 360f);
		closeFigure();
	}

	public void addEllipse(GeometryMath rect)
	{
		addEllipse(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	/**
	 * An arc of the ellipse inscribed in the rectangle, from startAngle sweeping sweepAngle
	 * degrees (clockwise on a y-down surface), joined to the open figure. Each piece of at most
	 * 90 degrees is one Bezier curve.
	 */
	public void addArc(float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		double rx = width / 2.0;
		double ry = height / 2.0;
		double cx = x + rx;
		double cy = y + ry;
		int pieces = Math.max(1, (int) Math.ceil(Math.abs(sweepAngle) / 90.0 - 1e-9));
		double step = Math.toRadians(sweepAngle) / pieces;
		double angle = Math.toRadians(startAngle);
		// Control length for an arc of the step's size: 4/3 tan(step/4), about 0.5523 for a quarter.
		double k = 4.0 / 3.0 * Math.tan(step / 4);
		moveOrJoin((float) (cx + rx * Math.cos(angle)), (float) (cy + ry * Math.sin(angle)));
		for (int i = 0; i < pieces; i++)
		{
			double a0 = angle + step * i;
			double a1 = a0 + step;
			double c0 = Math.cos(a0), s0 = Math.sin(a0), c1 = Math.cos(a1), s1 = Math.sin(a1);
			append((float) (cx + rx * (c0 - k * s0)), (float) (cy + ry * (s0 + k * c0)), 3);
			append((float) (cx + rx * (c1 + k * s1)), (float) (cy + ry * (s1 - k * c1)), 3);
			append((float) (cx + rx * c1), (float) (cy + ry * s1), 3);
		}
	}

	/** Maps every point through the matrix. */
	public void transform(Matrix matrix)
	{
		Span[] points = getPathPoints();
		matrix.transformPoints(points);
		for (int i = 0; i < count; i++)
		{
			xs[i] = points[i].getX();
			ys[i] = points[i].getY();
		}
	}

	/**
	 * The smallest rectangle holding the path as drawn: the end points of every line and curve
	 * and the extremes of each Bezier curve between them (not its control points). An empty path
	 * gives an empty rectangle.
	 */
	public GeometryMath getBounds()
	{
		if (count == 0)
			return new GeometryMath();
		float[] box = { xs[0], ys[0], xs[0], ys[0] };
		for (int i = 0; i < count; i++)
		{
			if ((types[i] & 0x07) == 3 && i + 2 < count && i > 0)
			{
				extendCurve(box, xs, i - 1, 0);
				extendCurve(box, ys, i - 1, 1);
				i += 2;
			}
			include(box, xs[i], ys[i]);
		}
		return GeometryMath.fromLTRB(box[0], box[1], box[2], box[3]);
	}

	private static void include(float[] box, float x, float y)
	{
		box[0] = Math.min(box[0], x);
		box[1] = Math.min(box[1], y);
		box[2] = Math.max(box[2], x);
		box[3] = Math.max(box[3], y);
	}

	/** Widens one axis of the box by the inner extremes of the cubic from index start. */
	private static void extendCurve(float[] box, float[] v, int start, int axis)
	{
		double p0 = v[start], p1 = v[start + 1], p2 = v[start + 2], p3 = v[start + 3];
		// Derivative of the cubic, a t^2 + b t + c, over 3.
		double a = -p0 + 3 * p1 - 3 * p2 + p3;
		double b = 2 * (p0 - 2 * p1 + p2);
		double c = p1 - p0;
		double[] roots;
		if (Math.abs(a) < 1e-12)
		{
			roots = Math.abs(b) < 1e-12 ? new double[0] : new double[] { -c / b };
		}
		else
		{
			double d = b * b - 4 * a * c;
			if (d < 0)
				return;
			double s = Math.sqrt(d);
			roots = new double[] { (-b + s) / (2 * a), (-b - s) / (2 * a) };
		}
		for (double t : roots)
		{
			if (t <= 0 || t >= 1)
				continue;
			double u = 1 - t;
			float value = (float) (u * u * u * p0 + 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t * p3);
			box[axis] = Math.min(box[axis], value);
			box[axis + 2] = Math.max(box[axis + 2], value);
		}
	}

	public Object deepClone()
	{
		GraphicsPath copy = new GraphicsPath(fillMode);
		copy.xs = Arrays.copyOf(xs, xs.length);
		copy.ys = Arrays.copyOf(ys, ys.length);
		copy.types = Arrays.copyOf(types, types.length);
		copy.count = count;
		copy.figureOpen = figureOpen;
		return copy;
	}

	/** Drops the points; the path is empty afterwards. */
	public void dispose()
	{
		clear();
		xs = new float[16];
		ys = new float[16];
		types = new byte[16];
	}
}
