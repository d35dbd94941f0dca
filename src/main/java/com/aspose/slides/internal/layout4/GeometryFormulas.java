package com.aspose.slides.internal.layout4;

/**
 * The layout context PageSequenceCollection.onLayout receives; the hook reads no member of it.
 */
public class GeometryFormulas
{
}
