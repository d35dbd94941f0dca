/*
 * Mutable double-precision point whose equality and hash depend on both coordinates.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;

public final class PointD
{
	/**
	 * Both coordinates equal -Double.MAX_VALUE.
	 */
	public static PointD UNDEFINED = new PointD(-1.7976931348623157E308D, -1.7976931348623157E308D);
	private double x;
	private double y;
	public PointD(double x, double y)
	{
		setX(x);
		setY(y);
	}
	public final double getX()
	{
		return x;
	}
	public final void setX(double value)
	{
		x = value;
	}
	public final double getY()
	{
		return y;
	}
	public final void setY(double value)
	{
		y = value;
	}
	@Override
	public boolean equals(Object obj)
	{
		PointD point = TypeHelper.tryCast(obj, PointD.class);
		// Uses exact == comparison, so 0.0 matches -0.0 and NaN never matches; an argument that is
		// not a PointD falls back to identity comparison.
		if (point != null)
			return point.getX() == this.getX() && point.getY() == this.getY();
		return super.equals(obj);
	}

	@Override
	public int hashCode()
	{
		// The hash comes from the formatted text of both coordinates joined by an underscore.
		return StringUtil.format("{0}_{1}", this.getX(), this.getY()).hashCode();
	}
}
