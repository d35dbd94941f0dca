package com.aspose.slides.internal.fo;

/**
 * What lays out a table part's rows (TableBorderContext.applyBorders); a LayoutTarget also brings
 * borders of its own.
 */
public interface LayoutEngine
{
}
