package com.aspose.slides.internal.fo;

/**
 * A layout engine whose own area has borders, folded into the rows it lays out.
 */
public class LayoutTarget extends BorderedArea implements LayoutEngine
{
}
