package com.aspose.slides.internal.opentype;

/**
 * An outline given as sub-paths of points (CurvePath).
 */
public interface PathSource extends PathSegment
{
}
