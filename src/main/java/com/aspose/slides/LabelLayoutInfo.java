package com.aspose.slides;

import com.aspose.slides.internal.drawing.Span;

/**
 * Bounds of one label, keyed by series and point index. Only the constructors taking isShown mark
 * it fixed. Without a weight argument, weight stays 0.
 */
public class LabelLayoutInfo
{
    public LabelLayoutInfo(int seriesIndex, int pointIndex, Span bounds)
    {
        this.seriesIndex = seriesIndex;
        this.pointIndex = pointIndex;
        // Copied, so the caller's Span stays independent. getBounds returns this internal
        // instance, so changes made through it persist.
        bounds.copyTo(this.bounds);
        this.shown = false;
        this.fixed = false;
    }
    /**
     * Creates LabelLayoutInfo with specified series index, point index,
     * point and weight.
     * 
     * @param seriesIndex
     *            The series index.
     * @param pointIndex
     *            The point index.
     * @param bounds
     *            The point to copy.
     * @param weight
     *            The weight.
     */
    public LabelLayoutInfo(int seriesIndex, int pointIndex, Span bounds, float weight)
    {
    	this.seriesIndex = seriesIndex;
    	this.pointIndex = pointIndex;
    	bounds.copyTo(this.bounds);
    	this.shown = false;
    	this.fixed = false;
    	this.weight = weight;
    }

    /**
     * Fixed is true here, whatever isShown says.
     */
    public LabelLayoutInfo(int seriesIndex, int pointIndex, Span bounds, boolean isShown)
    {
        this.seriesIndex = seriesIndex;
        this.pointIndex = pointIndex;
        bounds.copyTo(this.bounds);
        this.shown = isShown;
        this.fixed = true;
    }
    /**
     * Creates LabelLayoutInfo with specified series index, point index,
     * point, is label shown flag and weight.
     * 
     * @param seriesIndex
     *            The series index.
     * @param pointIndex
     *            The point index.
     * @param bounds
     *            The point to copy.
     * @param isShown
     *            Is label shown flag.
     * @param weight
     *            The weight.
     */
    public LabelLayoutInfo(int seriesIndex, int pointIndex, Span bounds, boolean isShown, float weight)
    {
    	this.seriesIndex = seriesIndex;
    	this.pointIndex = pointIndex;
    	bounds.copyTo(this.bounds);
    	this.shown = isShown;
    	this.fixed = true;
    	this.weight = weight;
    }

    private int seriesIndex;

    public final int getSeriesIndex()
    {
        return this.seriesIndex;
    }

    private Span bounds = new Span();

    public final Span getBounds()
    {
        return this.bounds;
    }

    private int pointIndex;

    public final int getPointIndex()
    {
        return this.pointIndex;
    }

    private boolean shown;

    public final boolean isShown()
    {
        return this.shown;
    }

    private boolean fixed;

    public final boolean isFixed()
    {
        return this.fixed;
    }

    private float weight;

    public final float getWeight()
    {
        return this.weight;
    }
}
