/*
 * Holds the six coefficients of a 2D affine transform as a shape item. Each coefficient has its
 * own getter and setter. Both copy methods build a new matrix from the current six values.
 */
package com.aspose.slides.internal.opentype;

public class AffineMatrix implements ShapeItem
{
	private Cache subPath;
	private double scaleX;
	private double shearY;
	private double shearX;
	private double scaleY;
	private double translateX;
	private double translateY;

	/**
	 * The arguments are in column order: m00 and m10 form the first column, m01 and m11 the
	 * second, and m02 and m12 the translation.
	 */
	public AffineMatrix(double m00, double m10, double m01, double m11, double m02, double m12)
	{
		scaleX = m00;
		shearY = m10;
		shearX = m01;
		scaleY = m11;
		translateX = m02;
		translateY = m12;
	}

	public final double getTranslateY()
	{
		return translateY;
	}

	@Override
	public final Object deepClone()
	{
		return new AffineMatrix(scaleX, shearY, shearX, scaleY, translateX, translateY);
	}

	public final double getScaleX()
	{
		return scaleX;
	}

	public final void setScaleX(double value)
	{
		scaleX = value;
	}

	@Override
	public final void translate(double x, double y)
	{
		scaleX += x;
		shearY += y;
		shearX += x;
		scaleY += y;
		translateX += x;
		translateY += y;
	}

	final void setSubPath(Cache value)
	{
		subPath = value;
	}

	@Override
	public final ShapeItem copy()
	{
		return new AffineMatrix(scaleX, shearY, shearX, scaleY, translateX, translateY);
	}

	public final void setShearX(double value)
	{
		shearX = value;
	}

	public final double getShearY()
	{
		return shearY;
	}

	public final void setShearY(double value)
	{
		shearY = value;
	}

	public final double getShearX()
	{
		return shearX;
	}

	public final void setScaleY(double value)
	{
		scaleY = value;
	}

	public final double getScaleY()
	{
		return scaleY;
	}

	public final void setTranslateX(double value)
	{
		translateX = value;
	}

	public final double getTranslateX()
	{
		return translateX;
	}

	public final void setTranslateY(double value)
	{
		translateY = value;
	}
}
