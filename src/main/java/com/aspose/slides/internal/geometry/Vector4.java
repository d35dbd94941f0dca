/*
 * Defines a four-component float vector with static helpers that each return a new Vector4 and
 * leave their inputs unchanged. Add, subtract, scale and divide act on all four parts, while the
 * Vector3 variants touch only x, y and z and carry w over from the Vector4 argument. Clone,
 * CloneTo and clone all go through copy and copyTo, which copy every field.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.runtime.StructBase;

public class Vector4 extends StructBase
{
	private float x;
	private float y;
	private float z;
	private float w;

	public Vector4(float x, float y, float z, float w)

	{
		setX(x);
		setY(y);
		setZ(z);
		setW(w);
	}

	public static Vector4 scale(Vector4 vector, float scale)
	{
		float tempX = vector.getX() * scale;
		float tempY = vector.getY() * scale;
		float tempZ = vector.getZ() * scale;
		float tempW = vector.getW() * scale;

		return new Vector4(tempX, tempY, tempZ, tempW);
	}

	/**
	 * For example, (1, 2, 3, 4) plus (10, 20, 30) gives (11, 22, 33, 4); w is not changed.
	 */
	public static Vector4 addVector3(Vector4 vector4, Vector3 vector3)
	{
		float tempX = vector4.getX() + vector3.getX();
		float tempY = vector4.getY() + vector3.getY();
		float tempZ = vector4.getZ() + vector3.getZ();
		float tempW = vector4.getW();

		return new Vector4(tempX, tempY, tempZ, tempW);
	}

	public static Vector4 add(Vector4 vectorA, Vector4 vectorB)
	{
		float tempX = vectorA.getX() + vectorB.getX();
		float tempY = vectorA.getY() + vectorB.getY();
		float tempZ = vectorA.getZ() + vectorB.getZ();
		float tempW = vectorA.getW() + vectorB.getW();

		return new Vector4(tempX, tempY, tempZ, tempW);
	}

	/**
	 * Float division by zero does not throw; it yields infinite or NaN components.
	 */
	public static Vector4 divide(Vector4 vector, float value)
	{
		float tempX = vector.getX() / value;
		float tempY = vector.getY() / value;
		float tempZ = vector.getZ() / value;
		float tempW = vector.getW() / value;

		return new Vector4(tempX, tempY, tempZ, tempW);
	}

	/**
	 * Multiplies matching components, so (2, 3, 4, 5) times (10, 10, 0) gives (20, 30, 0, 5).
	 */
	public static Vector4 multiplyVector3(Vector4 vector4, Vector3 vector3)
	{
		float tempX = vector4.getX() * vector3.getX();
		float tempY = vector4.getY() * vector3.getY();
		float tempZ = vector4.getZ() * vector3.getZ();
		float tempW = vector4.getW();

		return new Vector4(tempX, tempY, tempZ, tempW);
	}

	public static Vector4 subtract(Vector4 vectorA, Vector4 vectorB)
	{
		float tempX = vectorA.getX() - vectorB.getX();
		float tempY = vectorA.getY() - vectorB.getY();
		float tempZ = vectorA.getZ() - vectorB.getZ();
		float tempW = vectorA.getW() - vectorB.getW();

		return new Vector4(tempX, tempY, tempZ, tempW);
	}

	// Any two vectors are treated as equal; components are not compared.
	private boolean isEqualTo(Vector4 value)
	{
		return true;
	}

	public Vector4()
	{
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object target)
	{
		// Throws ClassCastException if target is not a Vector4.
		copyTo((Vector4)target);
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	public final float getX()
	{
		return x;
	}

	public final void setX(float value)
	{
		x = value;
	}

	/**
	 * Writes all four components into target, which must not be null.
	 */
	public void copyTo(Vector4 target)
	{
		target.w = w;
		target.x = x;
		target.y = y;
		target.z = z;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Null returns false and the same instance returns true before the type check; any other
		// Vector4 takes its result from isEqualTo.
		if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(null, obj)) return false;
		if (com.aspose.slides.ms.System.TypeHelper.referenceEquals(this, obj)) return true;
		if (!(obj instanceof Vector4)) return false;
		return (this.isEqualTo((Vector4)obj));
	}

	public final float getZ()
	{
		return z;
	}

	public final void setZ(float value)
	{
		z = value;
	}

	public final float getY()
	{
		return y;
	}

	public final void setY(float value)
	{
		y = value;
	}

	public final float getW()
	{
		return w;
	}

	public final void setW(float value)
	{
		w = value;
	}

	public Vector4 copy()
	{
		// The no-argument constructor leaves every component at zero until copyTo overwrites them.
		Vector4 ret = new Vector4();
		copyTo(ret);
		return ret;
	}
}
