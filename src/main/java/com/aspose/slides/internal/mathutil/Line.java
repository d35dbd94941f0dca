package com.aspose.slides.internal.mathutil;

import com.aspose.slides.internal.geometry.Span;

/**
 * The line through two points, directed from the first to the second.
 */
public final class Line
{
	private final Span from;
	private final Span to;

	public Line(Span from, Span to)
	{
		this.from = from;
		this.to = to;
	}

	public Span getFrom()
	{
		return from;
	}

	public Span getTo()
	{
		return to;
	}
}
