/*
 * Pairs a Color value with a weight, and each setter checks its value: a null point throws
 * ArgumentNullException and a weight outside GeometryRange throws ArgumentOutOfRangeException. The
 * constructor and copy go through the same setters, and cloneT returns copy.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.drawing.Color;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public final class PathPoint implements IGenericCloneable
{
	private Color point;
	private double weight;

	public PathPoint(Color point, double weight)
	{
		setPoint(point);
		setWeight(weight);
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}

	public final Color getPoint()
	{
		return point;
	}

	public final void setWeight(double value)
	{
		if (!GeometryRange.isInRange(value))
		{
			throw new ArgumentOutOfRangeException("value");
		}
		weight = value;
	}

	public final void setPoint(Color value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		point = value;
	}

	public final PathPoint copy()
	{
		// The point is copied as well, so a copy shares no Color with the original.
		return new PathPoint(getPoint().copy(), getWeight());
	}

	public final double getWeight()
	{
		return weight;
	}
}
