/*
 * Records where one data label goes: its series index, its point index and an offset copied into a
 * Span owned by this object. getOffset hands out that Span itself, so callers can change it in
 * place.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.Span;

public class LabelPlacement
{
    public LabelPlacement(int seriesIndex, int pointIndex, Span offset)
    {
        this.seriesIndex = seriesIndex;
        this.pointIndex = pointIndex;
        offset.copyTo(this.offset);
    }

    private int seriesIndex;

    public int getSeriesIndex()
    {
        return this.seriesIndex;
    }

    private Span offset = new Span();

    public Span getOffset()
    {
        return this.offset;
    }

    private int pointIndex;

    public int getPointIndex()
    {
        return this.pointIndex;
    }
}
