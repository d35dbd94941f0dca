package com.aspose.slides.internal.opentype;

/**
 * A linear map of outline points: x' = a x + c y, y' = b x + d y.
 */
public class Matrix2D
{
	private final double a;
	private final double b;
	private final double c;
	private final double d;

	public Matrix2D(double a, double b, double c, double d)
	{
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
}
