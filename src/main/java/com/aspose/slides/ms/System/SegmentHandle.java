package com.aspose.slides.ms.System;

import com.aspose.slides.internal.segments.EmptySegment;
import com.aspose.slides.internal.segments.Segment;

/**
 * A handle to a segment for use from several threads: the segment is read and replaced under the
 * handle's lock.
 */
public final class SegmentHandle
{
	private Segment segment;

	public SegmentHandle(Segment segment)
	{
		this.segment = segment;
	}

	public synchronized Segment getSegment()
	{
		return segment;
	}

	/** Whether the handle points at no array (the null pointer): no segment or an empty one (Segment.EMPTY). */
	public synchronized boolean isZero()
	{
		return segment == null || segment instanceof EmptySegment;
	}
}
