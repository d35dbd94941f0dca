/*
 * Mutable three-component vector with exact value equality; Clone, clone and CloneTo all copy x, y
 * and z through copyTo.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.runtime.StructBase;

public class Vector3D extends StructBase
{
	private double x;

	private double y;

	private double z;

	public Vector3D()
	{
		this.x = 0.0;
		this.y = 0.0;
		this.z = 0.0;
	}

	public Vector3D(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	private boolean isSameAs(Vector3D other)
	{
		// Doubles are compared with ==, so a NaN component makes equals false even against a copy.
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
		// A non-Vector3D argument makes this cast throw ClassCastException.
		copyTo((Vector3D)obj);
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	public Vector3D copy()
	{
		Vector3D vector = new Vector3D();
		copyTo(vector);
		return vector;
	}

	public void copyTo(Vector3D vector)
	{
		vector.x = this.x;
		vector.y = this.y;
		vector.z = this.z;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Null or another type gives false and the same reference gives true; otherwise the
		// components are compared.
		if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}
		if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof Vector3D))
		{
			return false;
		}
		return isSameAs((Vector3D)obj);
	}
}
