/*
 * An arc path segment that holds two radii plus a start angle and a swing angle. applyTo replays
 * it onto a PathSink from the given start point and returns where the arc ends, so the next
 * segment can continue from there.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.Span;

public final class ArcSegment2 extends PathSegment
{
	private double m_dWidth;
	private double m_dStartAngle;
	private double m_dHeight;
	private double m_dSwingAngle;

	public ArcSegment2(double width, double height, double startAngle, double swingAngle)
	{
		setStartAngle(startAngle);
		setHeight(height);
		setWidth(width);
		setSwingAngle(swingAngle);
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}

	@Override
	Point2D applyTo(PathSink s, Point2D start)
	{
		// An arc with zero width and zero height makes no sink call. It returns a copy of start,
		// so the following segment begins at the same point.
		if (m_dWidth == 0 && m_dHeight == 0)
		{
			return new Point2D(start.getX(), start.getY());
		}

		// angles are stored in 60000ths of a degree
		Span span = s.arcTo(start.getX(), start.getY(), m_dWidth, m_dHeight, m_dStartAngle / 60000, m_dSwingAngle / 60000).toSpan();
		return new Point2D(span.getX(), span.getY());
	}

	@Override
	public PathSegment copy()
	{
		// Arguments go in constructor order (width, height, start, swing), which sets the same
		// four fields.
		return new ArcSegment2(m_dWidth, m_dHeight, m_dStartAngle, m_dSwingAngle);
	}

	public final void setWidth(double value)
	{
		m_dWidth = value;
	}

	public final void setStartAngle(double value)
	{
		m_dStartAngle = value;
	}

	public final void setHeight(double value)
	{
		m_dHeight = value;
	}

	public final void setSwingAngle(double value)
	{
		m_dSwingAngle = value;
	}
}
