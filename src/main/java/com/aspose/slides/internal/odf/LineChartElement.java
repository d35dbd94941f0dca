package com.aspose.slides.internal.odf;

/**
 * The chart-type element of a line chart (c:lineChart).
 * Lexicon.checkTokenCode tells the chart types apart by their
 * class to decide which series codes each one accepts.
 */
public abstract class LineChartElement extends Lexicon
{
}
