/*
 * A value-type pair of double coordinates that refuses NaN at construction. Clone, clone and copy
 * each produce a fresh instance through copyTo, and equality is exact on both coordinates.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.runtime.Struct;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TypeHelper;

public class PointD2 extends Struct
{
	public PointD2()
	{
		this.xCoord = 0;
		this.yCoord = 0;
	}

	public PointD2(double x, double y)
	{
		// Only NaN is refused, with the offending coordinate named in the exception, so infinities
		// pass.
		if (DoubleUtil.isNaN(x))
		{
			throw new ArgumentOutOfRangeException("x");
		}

		if (DoubleUtil.isNaN(y))
		{
			throw new ArgumentOutOfRangeException("y");
		}

		this.xCoord = x;
		this.yCoord = y;
	}

	public static boolean equalPoints(PointD2 p1, PointD2 p2)
	{
		// Unlike equals, this has no null path and no reference check, so a null argument throws
		// NullPointerException.
		return p1.getXCoord() == p2.getXCoord() && p1.getYCoord() == p2.getYCoord();
	}

	private boolean sameAs(PointD2 pointD2)
	{
		return pointD2.xCoord == xCoord && pointD2.yCoord == yCoord;
	}

	@Override
	public void CloneTo(Object target)
	{
		copyTo((PointD2)target);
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

	private double xCoord;

	public final double getXCoord()
	{
		return xCoord;
	}

	public void copyTo(PointD2 dest)
	{
		dest.xCoord = xCoord;
		dest.yCoord = yCoord;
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

		if (!(obj instanceof PointD2))
		{
			return false;
		}

		return sameAs((PointD2)obj);
	}

	public PointD2 copy()
	{
		PointD2 dest = new PointD2();
		copyTo(dest);
		return dest;
	}

	/**
	 * Returns the hash code for this instance.
	* 
	* @return A 32-bit signed integer that is the hash code for this instance.
	*/
	@Override
	public int hashCode()
	{
		// Every instance returns the same value, so equal points always share a hash, whatever
		// their coordinates.
		return 23454;
	}

	private double yCoord;

	public final double getYCoord()
	{
		return yCoord;
	}

	/**
	 * Returns a {@code String} that represents this {@link PointD2}.
	* 
	* @return A {@code String} that represents this {@link PointD2}.
	*/
	@Override
	public String toString()
	{
		// Shows at most one decimal place, so (1.5, 3) prints as "X = 1.5 Y = 3".
		return StringUtil.format("X = {0:0.#} Y = {1:0.#}", xCoord, yCoord);
	}
}
