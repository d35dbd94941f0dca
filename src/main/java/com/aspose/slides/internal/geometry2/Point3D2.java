/*
 * Mutable three-component point with value equality; Clone, clone and CloneTo all go through copy
 * and copyTo, which copy x, y and z field by field.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.runtime.StructBase;

public class Point3D2 extends StructBase
{
	private double x;

	private double y;

	private double z;

	public Point3D2()
	{
		this.x = 0.0;
		this.y = 0.0;
		this.z = 0.0;
	}

	public Point3D2(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	private boolean isSameAs(Point3D2 other)
	{
		// Components are compared with ==, so a NaN component never matches and 0.0 matches -0.0.
		return (other.x == this.x)
			&& (other.y == this.y)
			&& (other.z == this.z);
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object obj)
	{
		// obj must be a Point3D2, or the cast throws ClassCastException.
		copyTo((Point3D2)obj);
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	public Point3D2 copy()
	{
		Point3D2 point = new Point3D2();
		copyTo(point);
		return point;
	}

	public void copyTo(Point3D2 point)
	{
		point.x = this.x;
		point.y = this.y;
		point.z = this.z;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Null and other types are unequal and the same reference is equal; otherwise the
		// components decide.
		if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}
		if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof Point3D2))
		{
			return false;
		}
		return isSameAs((Point3D2)obj);
	}
}
