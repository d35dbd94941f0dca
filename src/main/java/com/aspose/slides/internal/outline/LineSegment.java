package com.aspose.slides.internal.outline;

import com.aspose.slides.internal.primitives.Span;

/**
 * A line segment from start to end; intersections treat it as the whole line through both points.
 */
public class LineSegment
{
	private final Span start;
	private final Span end;

	public LineSegment(Span start, Span end)
	{
		this.start = start.copy();
		this.end = end.copy();
	}

	public Span getStart()
	{
		return start.copy();
	}

	public Span getEnd()
	{
		return end.copy();
	}
}
