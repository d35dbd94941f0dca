package com.aspose.slides.internal.segments;

/**
 * A segment over an array of T (an object array, or any other object the factory is given); the
 * primitive array segments derive from it through ArraySegment.
 */
public class ObjectSegment<T> extends Segment
{
	public ObjectSegment(Object array, int length, int offset)
	{
		super(array, length, offset);
	}
}
