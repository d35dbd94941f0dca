package com.aspose.slides.internal.opentype;

/**
 * One element of a glyph path (move, line, curve or point) as held by SegmentCollection.
 */
public interface PathSegment
{
}
