package com.aspose.slides.internal.odf;

/**
 * The chart-type element of an area chart (c:areaChart).
 * Lexicon.checkTokenCode tells the chart types apart by their
 * class to decide which series codes each one accepts.
 */
public abstract class AreaChartElement extends Lexicon
{
}
