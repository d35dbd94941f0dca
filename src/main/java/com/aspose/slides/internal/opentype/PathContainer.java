/*
 * Holds the segment list of a path; the list starts empty and setSegments can replace it as a
 * whole.
 */
package com.aspose.slides.internal.opentype;

public class PathContainer
{
	private SegmentCollection segments;

	public PathContainer()
	{
		setSegments(new SegmentCollection());
	}

	public final SegmentCollection getSegments()
	{
		return segments;
	}

	public final void setSegments(SegmentCollection value)
	{
		segments = value;
	}
}
