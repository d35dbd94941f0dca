package com.aspose.slides.ms.System;

import com.aspose.slides.internal.segments.EmptySegment;
import com.aspose.slides.internal.segments.Segment;

/**
 * A pointer into memory: the array its segment holds, at the segment's offset.
 */
public final class Pointer
{
	private final Segment segment;

	public Pointer(Segment segment)
	{
		this.segment = segment;
	}

	public Segment getSegment()
	{
		return segment;
	}

	/**
	 * True for the null pointer: no segment, or the empty one that has no memory behind it.
	 */
	public boolean isZero()
	{
		return segment == null || segment instanceof EmptySegment;
	}
}
