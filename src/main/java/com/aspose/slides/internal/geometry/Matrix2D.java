/*
 * A value-type 2×2 matrix of doubles. Clone, clone and copy each build a fresh instance and fill
 * it through copyTo, and equals compares the four entries exactly.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.ms.System.TypeHelper;

public class Matrix2D extends Struct
{
	public Matrix2D()
	{
	}

	/**
	 * Arguments come column by column, so new Matrix2D(1, 2, 3, 4) stores m11=1, m21=2, m12=3 and
	 * m22=4.
	 */
	public Matrix2D(double m11, double m21, double m12, double m22)
	{
		this.m11 = m11;
		this.m12 = m12;
		this.m21 = m21;
		this.m22 = m22;
	}

	private boolean isEqualTo(Matrix2D matrix2D)
	{
		// Plain == on doubles, so 0.0 and -0.0 match, while a NaN entry makes two distinct
		// instances unequal and only the same reference passes.
		return matrix2D.m11 == m11 && matrix2D.m12 == m12 && matrix2D.m21 == m21 &&
			   matrix2D.m22 == m22;
	}

	@Override
	public void CloneTo(Object target)
	{
		copyTo((Matrix2D)target);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	private double m11;

	public final double getM11()
	{
		return m11;
	}

	public void copyTo(Matrix2D dest)
	{
		dest.m11 = m11;
		dest.m12 = m12;
		dest.m21 = m21;
		dest.m22 = m22;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (TypeHelper.referenceEquals(null, obj))
		{
			return false;
		}
		if (TypeHelper.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof Matrix2D))
		{
			return false;
		}

		return isEqualTo((Matrix2D)obj);
	}

	private double m12;

	public final double getM12()
	{
		return m12;
	}

	private double m21;

	public final double getM21()
	{
		return m21;
	}

	private double m22;

	public final double getM22()
	{
		return m22;
	}

	public Matrix2D copy()
	{
		Matrix2D dest = new Matrix2D();
		copyTo(dest);
		return dest;
	}
}
