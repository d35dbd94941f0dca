package com.aspose.slides.internal.opentype;

/**
 * An affine map of outline points: x' = a x + c y + e, y' = b x + d y + f (transform applies the
 * linear part a..d; transformPoint the whole map, as a composite glyph places a component).
 */
public class Matrix2D
{
	private final double a;
	private final double b;
	private final double c;
	private final double d;
	private final double e;
	private final double f;

	/** The identity. */
	public Matrix2D()
	{
		this(1, 0, 0, 1, 0, 0);
	}

	public Matrix2D(double a, double b, double c, double d, double e, double f)
	{
		this.e = e;
		this.f = f;
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
	}

	public final double getA()
	{
		return a;
	}

	public final double getB()
	{
		return b;
	}

	public final double getC()
	{
		return c;
	}

	public final double getD()
	{
		return d;
	}

	public final void transformPoint(double x, double y, double[] outX, double[] outY)
	{
		outX[0] = a * x + c * y + e;
		outY[0] = b * x + d * y + f;
	}
}
